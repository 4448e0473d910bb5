/*
 * Drives the topic list and topic screens through the launcher activity for three roles over the
 * same seeded data. Each test opens the list from the drawer and waits for the live adapter to
 * fill before reading names and rows. The admin test then opens a topic to check its references,
 * approval and sharing, waiting each time because that data arrives after the screen is shown.
 */
package org.syrivio.salahtime.ui.topic

import android.content.Intent
import android.net.Uri
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.syrivio.salahtime.R
import org.syrivio.salahtime.ShadowPdfRenderer
import org.syrivio.salahtime.TestSupport
import org.syrivio.salahtime.adapters.TopicAdapter
import org.syrivio.salahtime.ui.references.ReferenceFragment
import org.syrivio.salahtime.AppStart
import org.syrivio.salahtime.AppStart.idleUntil
import standin.FirestoreMemory
import standin.StandIns

/** J14 and J15: the topic list by role (live, empty view), and a topic opened, approved and shared. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
class TopicTest {
    @Before
    fun seed() {
        // Three topics with distinct owners and states: t1 approved by u2, t2 in progress by u1,
        // t3 rejected by u2. Each test expects a different subset of them.
        StandIns.loadFirestoreData()
        Screens.topic("t1", "u2", true, "Approved")
        Screens.topic("t2", "u1", false, "In Progress")
        Screens.topic("t3", "u2", false, "Rejected")
    }

    @After
    fun reset() = TestSupport.reset()

    private fun names(topics: TopicFragment): List<String> {
        val adapter = topics.binding.topicsRecycler.adapter as TopicAdapter
        // The adapter fills from a listener after the fragment starts, so the names are read only
        // once it holds at least one item.
        idleUntil { adapter.itemCount > 0 }
        return adapter.snapshots.map { it.topicName }
    }

    private fun row(topics: TopicFragment, position: Int): TopicAdapter.TopicViewHolder {
        val recycler = topics.binding.topicsRecycler
        // A holder exists only once its row is laid out, so the test scrolls there and waits for
        // it.
        recycler.scrollToPosition(position)
        idleUntil { recycler.findViewHolderForAdapterPosition(position) != null }
        return recycler.findViewHolderForAdapterPosition(position) as TopicAdapter.TopicViewHolder
    }

    @Test
    fun loggedOutUsersSeeOnlyApprovedTopicsWithoutStatus() {
        val topics = Screens.fromDrawer<TopicFragment>(R.id.nav_topic)
        // Of the three topics only t1 is approved, so it alone should show.
        assertEquals(listOf("Topic t1"), names(topics))
        assertEquals(View.GONE, row(topics, 0).binding.statusView.visibility)
        topics.binding.addTopicButton.performClick()
        assertEquals("Please login/signup to add topic", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anActiveUserSeesOwnTopicsLiveAsCreatedByYou() {
        AppStart.account("user", true)
        val topics = Screens.fromDrawer<TopicFragment>(R.id.nav_topic)
        // Only t2 is expected, the one topic seeded for u1, and its row names the viewer as
        // creator.
        assertEquals(listOf("Topic t2"), names(topics))
        assertEquals("Created by: You", row(topics, 0).binding.createdByView.text.toString())
        // Deleting the only topic must bring up the empty view, and adding t4 must hide it again,
        // which shows that the list follows the data live.
        FirestoreMemory.delete("topic", "t2")
        idleUntil { topics.binding.emptyView.visibility == View.VISIBLE }
        Screens.topic("t4", "u1", false, "In Progress")
        idleUntil { topics.binding.emptyView.visibility == View.GONE }
        topics.binding.addTopicButton.performClick()
        assertEquals(R.id.nav_add_topic, Screens.destination())
    }

    @Test
    fun anAdminApprovesAndSharesATopicFromTheList() {
        AppStart.account("admin", true)
        val topics = Screens.fromDrawer<TopicFragment>(R.id.nav_topic)
        // The admin sees all three in seeding order, so position 2 is the rejected t3.
        assertEquals(listOf("Topic t1", "Topic t2", "Topic t3"), names(topics))
        row(topics, 2).binding.topicLayout.performClick()
        val topic = Screens.shown<ReferenceFragment>()
        idleUntil { topic.hadithReference != null }
        assertEquals("Topic t3\nAbout t3", topic.binding.topicView.text.toString())
        assertTrue(topic.binding.hadithView.text.endsWith("Actions are but by intentions\n[bukhari : 1]"))
        assertEquals("[Al-Faatiha(1) : 1]", topic.quranReference.reference)
        assertEquals(View.VISIBLE, topic.binding.approveButton.visibility)

        // Sharing is refused while t3 is unapproved; approving then writes both isApproved and
        // status.
        topic.binding.shareButton.performClick()
        assertEquals("After Approve only u can share topic", ShadowToast.getTextOfLatestToast())
        topic.binding.approveButton.performClick()
        idleUntil { FirestoreMemory.read("topic", "t3")["isApproved"] == true }
        assertEquals("Approved", FirestoreMemory.read("topic", "t3")["status"])

        // The renderer count is taken before sharing, so the last check proves that sharing closes
        // each PdfRenderer it opens; the chooser wraps one SEND_MULTIPLE intent with one stream.
        val openRenderers = ShadowPdfRenderer.openRenderers
        topic.binding.shareButton.performClick()
        var chooser: Intent? = null
        idleUntil { chooser = shadowOf(Screens.activity).nextStartedActivity; chooser != null }
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        assertEquals(1, send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)
        assertEquals(openRenderers, ShadowPdfRenderer.openRenderers)
    }
}
