package org.syrivio.salahtime.ui.signup

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.syrivio.salahtime.AppStart
import org.syrivio.salahtime.AppStart.idleUntil
import org.syrivio.salahtime.TestSupport
import org.syrivio.salahtime.ui.login.LoginActivity
import org.syrivio.salahtime.utils.AppPreference
import standin.FirestoreMemory
import standin.StandInServers
import standin.StandIns

/** J5: a new account with its users document, and the edit of the own profile. */
@RunWith(RobolectricTestRunner::class)
class SignUpActvityTest {
    @Before
    fun seed() {
        AppStart.seed()
        StandInServers.start()
        StandInServers.clearSentMessages()
    }

    @After
    fun reset() = TestSupport.reset()

    private fun open(intent: Intent): SignUpActvity {
        val activity = Robolectric.buildActivity(SignUpActvity::class.java, intent).setup().get()
        idleUntil { (activity.binding.masjidSpinner.adapter?.count ?: 0) > 0 }
        return activity
    }

    @Test
    fun newUserIsCreatedWithTheConfiguredActiveFlag() {
        val activity = open(Intent(RuntimeEnvironment.getApplication(), SignUpActvity::class.java))
        val spinner = activity.binding.masjidSpinner
        assertEquals(listOf("Select masjid", "Masjid Noor(12 STATION ROAD)", "Masjid Taqwa(4 LAKE VIEW)"),
            (0 until spinner.adapter.count).map { spinner.adapter.getItem(it).toString() })
        spinner.setSelection(2)
        ShadowLooper.idleMainLooper()
        with(activity.binding) {
            nameEdit.setText("Bilal")
            phoneEdit.setText("9123456780")
            emailEdit.setText("bilal@example.com")
            passwordEdit.setText("secret2")
            confirmPasswordEdit.setText("secret2")
            submitButton.performClick()
        }
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }

        val uid = StandIns.ACCOUNTS["bilal@example.com"]!![0]
        val user = FirestoreMemory.read("users", uid)!!
        assertEquals("Bilal", user["name"])
        assertEquals(true, user["isActive"])
        assertEquals("user", user["role"])
        assertEquals("masjidTaqwa", user["masjidId"])
        val login = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals("bilal@example.com", login.getStringExtra("email"))
        idleUntil { StandInServers.sentMessages().isNotEmpty() }
        assertEquals("New user added", StandInServers.sentMessages()[0].getAsJsonObject("data")["title"].asString)
    }

    @Test
    fun ownProfileIsUpdatedWithoutANewAccount() {
        AppStart.account("user", login = true)
        val activity = open(Intent(RuntimeEnvironment.getApplication(), SignUpActvity::class.java)
            .putExtra("whichType", "user_detail"))
        idleUntil { activity.binding.titleText.text.toString() == "User Detail" }
        assertEquals("Amina", activity.binding.nameEdit.text.toString())
        assertEquals(1, activity.binding.masjidSpinner.selectedItemPosition)
        activity.binding.nameEdit.setText("Amina Begum")
        activity.binding.submitButton.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "User updated successfully" }

        assertEquals("Amina Begum", FirestoreMemory.read("users", "u1")!!["name"])
        assertEquals(1, StandIns.ACCOUNTS.size)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(AppPreference.getInstance().getBoolean(AppPreference.Key.IS_LOGIN))
        assertEquals("amina@example.com", shadowOf(activity).nextStartedActivity.getStringExtra("email"))
    }
}
