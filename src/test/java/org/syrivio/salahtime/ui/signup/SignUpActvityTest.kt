/*
 * Robolectric tests for SignUpActvity, both as new-account sign-up and as the signed-in user's
 * profile editor. Before each test, the Firestore seed data is loaded and StandInServers is
 * started. open checks that an intent targets SignUpActvity, builds the activity and waits for the
 * masjid spinner to fill. signUp then enters fixed details and submits them. The tests check the
 * user document in FirestoreMemory, the accounts in StandIns.ACCOUNTS, the AppPreference login
 * flags, toasts, dialogs, started activities and push messages. TestSupport.reset runs after each
 * test.
 */
package org.syrivio.salahtime.ui.signup

import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowProgressDialog
import org.robolectric.shadows.ShadowToast
import org.syrivio.salahtime.AppStart
import org.syrivio.salahtime.AppStart.idleUntil
import org.syrivio.salahtime.MainActivity
import org.syrivio.salahtime.R
import org.syrivio.salahtime.TestSupport
import org.syrivio.salahtime.ui.login.LoginActivity
import org.syrivio.salahtime.utils.AppPreference
import standin.FirestoreMemory
import standin.StandInServers
import standin.StandIns

/** J5: a new account from the login screen's sign-up link, and the edit of the own profile from the drawer. */
@RunWith(RobolectricTestRunner::class)
class SignUpActvityTest {
    @Before
    fun seed() {
        StandIns.loadFirestoreData()
        StandInServers.start()
    }

    @After
    fun reset() = TestSupport.reset()

    private fun open(intent: Intent): SignUpActvity {
        // Fails early if the intent was meant for another screen.
        assertEquals(SignUpActvity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(SignUpActvity::class.java, intent).setup().get()
        // The spinner is filled asynchronously from Firestore, so a count of 0 or a null adapter
        // means it is not ready.
        idleUntil { (activity.binding.masjidSpinner.adapter?.count ?: 0) > 0 }
        return activity
    }

    /** Bilal's details with the spinner's third entry (Masjid Taqwa), then the submit button. */
    private fun signUp(activity: SignUpActvity) {
        activity.binding.masjidSpinner.setSelection(2)
        // Running the main looper lets the selection listener record the masjid before the fields
        // are filled and submitted.
        ShadowLooper.idleMainLooper()
        with(activity.binding) {
            nameEdit.setText("Bilal")
            phoneEdit.setText("9123456780")
            emailEdit.setText("bilal@example.com")
            passwordEdit.setText("secret2")
            confirmPasswordEdit.setText("secret2")
            submitButton.performClick()
        }
    }

    @Test
    fun newUserIsCreatedTheAdminsAreToldAndMainActivityOpens() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        (login.binding.root as ViewGroup).getChildAt(4).performClick()
        val activity = open(shadowOf(login).nextStartedActivity)
        val spinner = activity.binding.masjidSpinner
        // Index 0 is a prompt, so position 2 selected by signUp is the second masjid.
        assertEquals(listOf("Select masjid", "Masjid Noor(12 STATION ROAD)", "Masjid Taqwa(4 LAKE VIEW)"),
            (0 until spinner.adapter.count).map { spinner.adapter.getItem(it).toString() })
        signUp(activity)
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }

        // ACCOUNTS maps an email to a list whose first element is the account's uid.
        val uid = StandIns.ACCOUNTS["bilal@example.com"]!![0]
        val user = FirestoreMemory.read("users", uid)!!
        assertEquals(listOf("Bilal", true, "user", "masjidTaqwa"), listOf(user["name"], user["isActive"], user["role"], user["masjidId"]))
        // The user document must not hold the password.
        assertNull(user["password"])
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // A successful sign-up also stores the uid and the logged-in flag in preferences.
        assertEquals(uid, AppPreference.getInstance().getString(AppPreference.Key.USER_ID))
        assertTrue(AppPreference.getInstance().getBoolean(AppPreference.Key.IS_LOGIN))
        idleUntil { StandInServers.sentMessages().isNotEmpty() }
        val push = StandInServers.sentMessages()[0]
        assertEquals("New user added", push.getAsJsonObject("data")["title"].asString)
        // The new-user push goes to the salah_admin topic only.
        assertEquals("'salah_admin' in topics", push["condition"].asString.trim())
    }

    @Test
    fun signUpOfflineCanBeRetriedOnlineAndNeedsNoConfig() {
        // The config document is removed to show that sign-up does not need it.
        FirestoreMemory.delete("config_collection", "config")
        val connectivity = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        // The current network is kept so it can be restored later. Setting it to null makes the
        // device appear offline.
        val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        val activity = open(Intent(RuntimeEnvironment.getApplication(), SignUpActvity::class.java))
        signUp(activity)
        ShadowLooper.idleMainLooper()
        // Offline, the progress dialog closes and submit is enabled again, so a retry is possible.
        // No account is created.
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing)
        assertTrue(activity.binding.submitButton.isEnabled)
        assertTrue(StandIns.ACCOUNTS.isEmpty())

        // With the network back, the same filled form is submitted again.
        connectivity.setActiveNetworkInfo(network)
        activity.binding.submitButton.performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(true, FirestoreMemory.read("users", StandIns.ACCOUNTS["bilal@example.com"]!![0])!!["isActive"])
    }

    @Test
    fun newUserWaitsForAnAdminWhenTheConfigSaysSo() {
        // Adding the pair to the map yields a copy of the config with register_user_as_active set
        // to false.
        val config = FirestoreMemory.read("config_collection", "config")!! + ("register_user_as_active" to false)
        FirestoreMemory.write("config_collection", "config", config)
        val activity = open(Intent(RuntimeEnvironment.getApplication(), SignUpActvity::class.java))
        signUp(activity)
        // When the config holds users as inactive, the only sign of success is this toast.
        idleUntil { ShadowToast.getTextOfLatestToast() == "User registered successfully but not active yet please contact to admin." }

        assertEquals(false, FirestoreMemory.read("users", StandIns.ACCOUNTS["bilal@example.com"]!![0])!!["isActive"])
        // The screen closes without opening MainActivity and without marking the user as logged
        // in.
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(AppPreference.getInstance().getBoolean(AppPreference.Key.IS_LOGIN))
    }

    @Test
    fun ownProfileFromTheDrawerIsUpdatedWithoutANewAccount() {
        // Creates the user account and marks it as logged in, so MainActivity shows the signed-in
        // drawer.
        AppStart.account("user", login = true)
        val main = TestSupport.startMain()
        // The drawer's profile entry starts SignUpActvity in its user-detail mode.
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.userDetailActivity, 0)
        val activity = open(shadowOf(main).nextStartedActivity)
        // The title switches to User Detail once the existing user has loaded.
        idleUntil { activity.binding.titleText.text.toString() == "User Detail" }
        assertEquals("Amina", activity.binding.nameEdit.text.toString())
        // Position 1 is the first masjid after the prompt, which is the user's stored masjid.
        assertEquals(1, activity.binding.masjidSpinner.selectedItemPosition)
        activity.binding.nameEdit.setText("Amina Begum")
        activity.binding.submitButton.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "User updated successfully" }

        assertEquals("Amina Begum", FirestoreMemory.read("users", "u1")!!["name"])
        // Updating the profile must not create a second account.
        assertEquals(1, StandIns.ACCOUNTS.size)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(AppPreference.getInstance().getBoolean(AppPreference.Key.IS_LOGIN))
        assertEquals("amina@example.com", shadowOf(activity).nextStartedActivity.getStringExtra("email"))
    }

    @Test
    fun aClosedProfileNoLongerFollowsTheUserDocument() {
        AppStart.account("user", login = true)
        // The whichType extra of user_detail opens the screen on the signed-in user's own
        // document.
        val intent = Intent(RuntimeEnvironment.getApplication(), SignUpActvity::class.java).putExtra("whichType", "user_detail")
        val controller = Robolectric.buildActivity(SignUpActvity::class.java, intent).setup()
        // existingUser is set once the user document has been read.
        idleUntil { controller.get().existingUser != null }
        // The activity is destroyed before the document changes. After the looper runs,
        // existingUser must still hold the old name, because the closed screen no longer follows
        // the document.
        controller.pause().stop().destroy()
        FirestoreMemory.write("users", "u1", FirestoreMemory.read("users", "u1")!! + ("name" to "Amina Begum"))
        ShadowLooper.idleMainLooper()
        assertEquals("Amina", controller.get().existingUser!!.name)
    }
}
