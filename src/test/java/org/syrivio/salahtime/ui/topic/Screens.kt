package org.syrivio.salahtime.ui.topic

import org.syrivio.salahtime.TestSupport
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.google.android.material.navigation.NavigationView
import org.robolectric.shadows.ShadowLooper
import org.syrivio.salahtime.MainActivity
import org.syrivio.salahtime.R
import standin.FirestoreMemory

/** What the topic, search and Asma ul Husna tests share: topics in the data and a screen opened from the launcher activity. */
object Screens {
    lateinit var activity: MainActivity

    /** A topic by [userId] with one Quran (1:1) and one hadith (bukhari 1) reference. */
    fun topic(id: String, userId: String, approved: Boolean, status: String) {
        FirestoreMemory.write("QuranReference", "q$id", mapOf("surahName" to "Al-Faatiha", "surahNumber" to 1L,
            "ayatNumber" to 1L, "ayatText" to "<b>بِسْمِ ٱللَّهِ</b>", "ayatEngTranslation" to "In the name of God", "topicId" to id))
        FirestoreMemory.write("HadithReference", "h$id", mapOf("hadithName" to "bukhari", "hadithNumber" to 1L,
            "text" to "إِنَّمَا الأَعْمَالُ بِالنِّيَّاتِ", "translation" to "Actions are but by intentions", "topicId" to id))
        FirestoreMemory.write("topic", id, mapOf("topicName" to "Topic $id", "topicDiscription" to "About $id",
            "createdBy" to "Bilal", "isApproved" to approved, "status" to status, "userId" to userId,
            "quranRefIds" to listOf("q$id"), "hadithRefIds" to listOf("h$id")))
    }


    /** Starts the launcher activity and picks [item] in its drawer, as the user does; returns the screen shown. */
    fun <T : Fragment> fromDrawer(item: Int): T {
        activity = TestSupport.startMain()
        activity.findViewById<NavigationView>(R.id.nav_view)!!.menu.performIdentifierAction(item, 0)
        return shown()
    }

    /** Starts the launcher activity and taps [card] on its home screen; returns the screen shown. */
    fun <T : Fragment> fromHomeCard(card: Int): T {
        activity = TestSupport.startMain()
        activity.findViewById<View>(card)!!.performClick()
        return shown()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> shown(): T {
        ShadowLooper.idleMainLooper()
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last() as T
    }

    fun destination(): Int = Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination!!.id
}
