/*
 * Walks the add-topic form end to end: an ayah and a hadith fetched from the servers, a topic name
 * dictated through Robolectric's speech-recognizer shadow, the required description, and the
 * documents written to topic, QuranReference and HadithReference. A second test opens an approved
 * topic owned by u1 from the topic list, edits it, and checks that the same documents are
 * overwritten. Screens opens fragments from the drawer and returns the one shown, and each step
 * polls with idleUntil because answers arrive on other threads.
 */
package org.syrivio.salahtime.ui.add_topic

import android.speech.SpeechRecognizer
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.syrivio.salahtime.R
import org.syrivio.salahtime.TestSupport
import org.syrivio.salahtime.adapters.TopicAdapter
import org.syrivio.salahtime.ui.references.ReferenceFragment
import org.syrivio.salahtime.ui.topic.TopicFragment
import org.syrivio.salahtime.ui.topic.Screens
import org.syrivio.salahtime.AppStart
import org.syrivio.salahtime.AppStart.idleUntil
import standin.FirestoreMemory
import standin.StandInServers
import standin.StandIns

/** J16: a topic written (its name spoken) with an ayah and a hadith fetched from the servers, saved with its references; an own topic edited. */
@RunWith(RobolectricTestRunner::class)
class AddTopicFragmentTest {
    @Before
    fun seed() {
        StandIns.loadFirestoreData()
        StandInServers.start()
        AppStart.account("user", true)
    }

    @After
    fun reset() = TestSupport.reset()

    @Test
    fun aTopicWithAFetchedAyahAndHadithIsSavedWithBothReferences() {
        val form = Screens.fromDrawer<AddTopicFragment>(R.id.nav_add_topic).binding
        form.fetchSurahNumber.setText("1")
        form.fetchAyatNumber.setText("2")
        form.fetchAyahButton.performClick()
        // The test waits for the English translation to appear, then reads the surah name and
        // Arabic text from the same answer.
        idleUntil { form.ayatEngTranslation.text.isNotEmpty() }
        assertEquals("Al-Faatiha", form.surahName.text.toString())
        assertEquals("ٱلْحَمْدُ لِلَّهِ رَبِّ ٱلْعَٰلَمِينَ", form.ayatText.text.toString())

        // Spinner position 1 is expected to choose the collection the form then names "bukhari".
        form.hadithNameSpinner.setSelection(1)
        form.fetchHadithNumber.setText("13")
        form.fetchHadithButton.performClick()
        idleUntil { form.hadithText.text.isNotEmpty() }
        assertEquals("bukhari", form.hadithName.text.toString())

        // An ACTION_DOWN on the mic starts a recognizer. triggerOnResults then hands it
        // "Brotherhood" as the recognition result the form copies into the topic name.
        form.topicNameMic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
            .triggerOnResults(bundleOf(SpeechRecognizer.RESULTS_RECOGNITION to arrayListOf("Brotherhood")))
        assertEquals("Brotherhood", form.topicName.text.toString())
        // The first save has no description, so it only sets the error, and nothing is written
        // until the second save.
        form.saveButton.performClick()
        assertEquals("Please enter topic discription", form.topicDescription.error?.toString())
        form.topicDescription.setText("Wish for others what you wish for yourself")
        form.bookName.setText("Belief")
        form.bookHadithNumber.setText("7")
        form.saveButton.performClick()

        // Polls for both the stored topic and the return to home, because the save writes before
        // navigating.
        idleUntil { FirestoreMemory.readAll("topic").isNotEmpty() && Screens.destination() == R.id.nav_home }
        val (topicId, topic) = FirestoreMemory.readAll("topic").entries.single()
        val quran = FirestoreMemory.readAll("QuranReference").entries.single()
        val hadith = FirestoreMemory.readAll("HadithReference").entries.single()
        assertEquals(listOf(quran.key), topic["quranRefIds"])
        assertEquals(listOf(hadith.key), topic["hadithRefIds"])
        // A new topic starts as "In Progress", not approved, and carries the signed-in user's id
        // and name.
        assertEquals(listOf("Brotherhood", "In Progress", false, "u1", "Amina"),
            listOf(topic["topicName"], topic["status"], topic["isApproved"], topic["userId"], topic["createdBy"]))
        // Each reference points back to the generated topic id. The ayah number reads back as the
        // Long 2, and the fetched translation is stored with it.
        assertEquals(listOf(topicId, 2L, "All praise is due to God alone, the Sustainer of all the worlds,"),
            listOf(quran.value["topicId"], quran.value["ayatNumber"], quran.value["ayatEngTranslation"]))
        assertEquals(listOf(topicId, 13L, "2", "Belief"),
            listOf(hadith.value["topicId"], hadith.value["hadithNumber"], hadith.value["bookNumber"], hadith.value["bookName"]))
    }

    @Test
    fun theOwnerEditsATopicOverTheSameDocuments() {
        // Seeds topic t2 owned by u1 and already approved, with its references qt2 and ht2.
        Screens.topic("t2", "u1", true, "Approved")
        val list = Screens.fromDrawer<TopicFragment>(R.id.nav_topic).binding.topicsRecycler
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        (list.findViewHolderForAdapterPosition(0) as TopicAdapter.TopicViewHolder).binding.topicLayout.performClick()
        val topic = Screens.shown<ReferenceFragment>()
        idleUntil { topic.hadithReference != null }
        // For this owner the approve button is expected to be hidden on the topic screen.
        assertEquals(View.GONE, topic.binding.approveButton.visibility)
        topic.binding.addTopicButton.performClick()
        val form = Screens.shown<AddTopicFragment>().binding
        idleUntil { form.hadithTranslation.text.isNotEmpty() }
        assertEquals(listOf("Topic t2", "بِسْمِ ٱللَّهِ", "In the name of God"),
            listOf(form.topicName, form.ayatText, form.ayatEngTranslation).map { it.text.toString() })

        form.topicName.setText("Intention")
        form.bookName.setText("Revelation")
        form.bookNumber.setText("1")
        form.bookHadithNumber.setText("1")
        form.saveButton.performClick()
        idleUntil { FirestoreMemory.read("topic", "t2")["topicName"] == "Intention" }
        val saved = FirestoreMemory.read("topic", "t2")
        // Saving an edit of an approved topic sets it back to "In Progress" and unapproved, but
        // keeps the reference ids qt2 and ht2.
        assertEquals(listOf("In Progress", false, listOf("qt2"), listOf("ht2")),
            listOf(saved["status"], saved["isApproved"], saved["quranRefIds"], saved["hadithRefIds"]))
        // No second Quran reference is created, and ht2 is updated in place with the new book
        // name.
        assertEquals(listOf("qt2"), FirestoreMemory.readAll("QuranReference").keys.toList())
        assertEquals("Revelation", FirestoreMemory.read("HadithReference", "ht2")["bookName"])
    }
}
