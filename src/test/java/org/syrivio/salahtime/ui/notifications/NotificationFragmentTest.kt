/*
 * Robolectric tests for the admin notification screen. Before each test, StandInServers is started
 * and StandIns loads the Firestore seed data, and TestSupport.reset clears state afterwards. Each
 * test opens NotificationFragment through AdminScreens and fills or clicks its form. It then
 * checks the push messages that StandInServers recorded: their topic condition, their notification
 * text and their data destination.
 */
package org.syrivio.salahtime.ui.notifications

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.syrivio.salahtime.AppStart.idleUntil
import org.syrivio.salahtime.R
import org.syrivio.salahtime.TestSupport
import org.syrivio.salahtime.ui.admin.AdminScreens
import standin.StandInServers
import standin.StandIns

/** J31: an admin sends a notification from the drawer's notification screen. */
@RunWith(RobolectricTestRunner::class)
class NotificationFragmentTest {

    @Before
    fun startServices() {
        StandInServers.start()
        StandIns.loadFirestoreData()
    }

    @After
    fun tearDown() = TestSupport.reset()

    @Test
    fun adminSendsToTheFollowersOfTheChosenMasjid() {
        val screen = open()
        val form = screen.binding
        // The masjid spinner's adapter arrives asynchronously, so the test must wait for it before
        // it can select an entry.
        idleUntil { screen.spinnerAdapter != null }
        // The index is found by the entry's name rather than a fixed position, so the order of the
        // seeded masjids does not matter. first throws if no entry has that name.
        form.spinner.setSelection((0 until screen.spinnerAdapter.count).first { screen.spinnerAdapter.getItem(it)!!.name == "Masjid Noor" })
        // The assertions below expect position 4 of this spinner to produce the PROGRAM_SCREEN
        // destination.
        form.screenNameSpinner.setSelection(4)
        form.titleEditText.setText("Dars tonight")
        form.messageEditText.setText("After Isha, in the main hall")
        // Running the main looper lets the selection listeners and text watchers act before the
        // send click.
        ShadowLooper.idleMainLooper()

        form.sendButton.performClick()
        // The title field being cleared is the signal that sending has finished.
        idleUntil { form.titleEditText.text.isEmpty() }

        // single also asserts that exactly one push went out.
        val push = StandInServers.sentMessages().single()
        // The condition string may carry surrounding whitespace, so it is trimmed before
        // comparing.
        assertEquals("'masjidNoor' in topics", push["condition"].asString.trim())
        assertEquals("Dars tonight", push.getAsJsonObject("notification")["title"].asString)
        assertEquals("After Isha, in the main hall", push.getAsJsonObject("notification")["body"].asString)
        assertEquals("PROGRAM_SCREEN", push.getAsJsonObject("data")["destination"].asString)
    }

    @Test
    fun anEmptyTitleIsRefused() {
        val form = open().binding
        form.messageEditText.setText("After Isha, in the main hall")

        form.sendButton.performClick()
        ShadowLooper.idleMainLooper()

        // With only a message and no title, validation sets this error on the field and nothing
        // reaches the push server.
        assertEquals("enter title", form.titleEditText.error)
        assertTrue(StandInServers.sentMessages().isEmpty())
    }

    @Test
    fun sendAllGoesToEveryFollowerAndSaysSo() {
        open().binding.sendAllButton.performClick()
        // The send-all path reports success in an alert dialog, so the test waits until the latest
        // dialog shows that message.
        idleUntil {
            ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message == "Notification sent" } == true
        }

        // Sending to everyone targets two topics, joined with || in a single condition.
        assertEquals("'salah_time' in topics || 'salah_mandate_topic' in topics",
            StandInServers.sentMessages().single()["condition"].asString.trim())
    }

    private fun open(): NotificationFragment =
        AdminScreens.fragment(AdminScreens.open(R.id.nav_notification))
}
