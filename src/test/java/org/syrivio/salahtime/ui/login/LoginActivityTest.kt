/*
 * Tests the login screen: signing in from the drawer, refusing a bad email or a wrong password,
 * and sending a password-reset mail. Before each test an account is set up but not logged in. type
 * builds LoginActivity through its full create-to-resume setup and fills the email and password
 * fields. A successful sign-in starts MainActivity, whose drawer header and AppPreference flags
 * then reflect the signed-in user.
 */
package org.syrivio.salahtime.ui.login

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.syrivio.salahtime.AppStart
import org.syrivio.salahtime.AppStart.idleUntil
import org.syrivio.salahtime.MainActivity
import org.syrivio.salahtime.R
import org.syrivio.salahtime.TestSupport
import org.syrivio.salahtime.utils.AppPreference
import standin.StandIns

/** J4: sign in from the drawer with email and password, or ask for a password-reset mail. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @Before
    fun seed() {
        StandIns.loadFirestoreData()
        AppStart.account("user", login = false)
    }

    @After
    fun reset() = TestSupport.reset()

    private fun type(email: String, password: String, intent: Intent? = null): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        activity.binding.emailEditText.setText(email)
        activity.binding.passwordEditText.setText(password)
        return activity
    }

    /** The layout's "Login" button, the third view of the form. */
    private fun login(activity: LoginActivity) {
        (activity.binding.root as ViewGroup).getChildAt(2).performClick()
    }

    @Test
    fun loginFromTheDrawerOpensMainActivityAsThatUser() {
        val main = TestSupport.startMain()
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_login, 0)
        // The drawer item starts LoginActivity; that intent is handed to type, so the activity is
        // built as the drawer would launch it.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        val activity = type("amina@example.com", "secret1", intent)
        // login clicks the third child of the form, so its result depends on the layout keeping
        // the login button at index 2.
        login(activity)
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // A fresh MainActivity is started to read the header as it is built after the sign-in.
        val header = TestSupport.startMain().findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        assertEquals("Name: Amina", header.findViewById<TextView>(R.id.nameTv).text.toString())
        val preference = AppPreference.getInstance()
        assertTrue(preference.getBoolean(AppPreference.Key.IS_LOGIN))
        assertTrue(preference.getBoolean(AppPreference.Key.IS_ACTIVE))
        assertEquals("u1", preference.getString(AppPreference.Key.USER_ID))
        assertEquals("masjidNoor", preference.getString(AppPreference.Key.USER_MASJID_ID))
    }

    @Test
    fun invalidEmailAndWrongPasswordAreRefused() {
        val activity = type("amina@example", "secret1")
        login(activity)
        // The format check fails at once, before any sign-in call, so no wait is needed.
        assertEquals("Please enter valid email", activity.binding.emailEditText.error.toString())

        activity.binding.emailEditText.setText("amina@example.com")
        activity.binding.passwordEditText.setText("wrong-secret")
        login(activity)
        // The wait ends on the first toast, the error from the sign-in attempt.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The password is invalid or the user does not have a password.", ShadowToast.getTextOfLatestToast())
        assertFalse(AppPreference.getInstance().getBoolean(AppPreference.Key.IS_LOGIN))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun forgotPasswordSendsTheResetMail() {
        // The password is left empty; the view bound as loginButton is expected to send a reset
        // mail to the typed address.
        val activity = type("amina@example.com", "")
        activity.binding.loginButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("amina@example.com"), StandIns.PASSWORD_RESET_MAILS)
        assertEquals("Password reset link sent to your email", ShadowToast.getTextOfLatestToast())
    }
}
