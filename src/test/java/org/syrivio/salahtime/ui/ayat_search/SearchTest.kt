/*
 * Drives the ayah and hadith search screens end to end under Robolectric, with PDF rendering
 * handled by ShadowPdfRenderer and its page shadow. Each test opens a screen through Screens,
 * fills the search inputs and clicks search. It then waits with idleUntil for the asynchronous
 * result or the error toast. Sharing is checked through sharedPages, which unwraps the chooser
 * intent the activity starts. Data and servers are set up before each test, and TestSupport.reset
 * clears everything after it.
 */
package org.syrivio.salahtime.ui.ayat_search

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.syrivio.salahtime.R
import org.syrivio.salahtime.ShadowPdfRenderer
import org.syrivio.salahtime.TestSupport
import org.syrivio.salahtime.ui.hadith_search.HadithSearchFragment
import org.syrivio.salahtime.ui.topic.Screens
import org.syrivio.salahtime.AppStart.idleUntil
import standin.StandInServers
import standin.StandIns

/** J17 and J18: an ayah and a hadith searched on the servers, shown and shared (storage asked for first); an unknown one. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
class SearchTest {
    /**
     * Runs before each test, so every search reads the same data and reaches running servers.
     */
    @Before
    fun seed() {
        StandIns.loadFirestoreData()
        StandInServers.start()
    }

    private fun grantStorage() =
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @After
    fun reset() = TestSupport.reset()

    /**
     * Waits until the activity has started something and takes that as a chooser. It unwraps the
     * send intent carried under EXTRA_INTENT, requires a multi-item send and returns how many URIs
     * it streams. nextStartedActivity removes the intent from the queue, so each call reads the
     * next start.
     */
    private fun sharedPages(): Int {
        var chooser: Intent? = null
        idleUntil { chooser = shadowOf(Screens.activity).nextStartedActivity; chooser != null }
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        return send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size
    }

    @Test
    fun anAyahIsFoundAndSharedAsAnImage() {
        val search = Screens.fromHomeCard<AyatSearchFragment>(R.id.ayatSearchCv)
        // Position 112 is expected to be surah 112, as the reference asserted below shows.
        search.binding.spinnerSurah.setSelection(112)
        search.binding.etAyatNumber.setText("1")
        search.binding.btnSearch.performClick()
        idleUntil { search.quranReference != null }
        assertEquals("قُلْ هُوَ ٱللَّهُ أَحَدٌ\n[Al-Ikhlaas(112) : 1]", search.binding.resultText.text.toString())
        search.binding.btnShare.performClick()
        // Storage is not granted yet, so sharing first shows a dialog; its positive button leads
        // to the permission request checked next.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val asked = shadowOf(Screens.activity).nextStartedActivity
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.action)
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            shadowOf(Screens.activity).lastRequestedPermission.requestedPermissions.toList())
        grantStorage()
        // Kept so the count after the share can be compared with it: an equal count means the
        // share left no renderer open.
        val openRenderers = ShadowPdfRenderer.openRenderers
        search.binding.btnShare.performClick()
        assertEquals(1, sharedPages())
        assertEquals(openRenderers, ShadowPdfRenderer.openRenderers)
    }

    @Test
    fun aHadithIsFoundAndSharedAsAnImage() {
        grantStorage()
        val search = Screens.fromDrawer<HadithSearchFragment>(R.id.hadithSearchFragment)
        search.binding.hadithSpinner.setSelection(1)
        search.binding.hadithNumberInput.setText("13")
        search.binding.searchButton.performClick()
        idleUntil { search.hadithReference != null }
        assertEquals("[bukhari : 13]", search.hadithReference.reference)
        assertEquals(true, search.binding.resultText.text.contains("None of you will have faith"))
        search.binding.shareButton.performClick()
        assertEquals(1, sharedPages())
    }

    @Test
    fun anUnknownAyahOrHadithShowsTheErrorToast() {
        val ayat = Screens.fromDrawer<AyatSearchFragment>(R.id.ayatSearchFragment)
        ayat.binding.spinnerSurah.setSelection(2)
        ayat.binding.etAyatNumber.setText("255")
        ayat.binding.btnSearch.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "No data found with given data" }
        assertEquals(null, ayat.quranReference)

        // Cleared because the hadith search fails with the same toast text, which would otherwise
        // satisfy the wait below at once.
        ShadowToast.reset()
        val hadith = Screens.fromHomeCard<HadithSearchFragment>(R.id.hadithSearchCv)
        hadith.binding.hadithSpinner.setSelection(2)
        hadith.binding.hadithNumberInput.setText("1")
        hadith.binding.searchButton.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "No data found with given data" }
        assertEquals(null, hadith.hadithReference)
    }
}
