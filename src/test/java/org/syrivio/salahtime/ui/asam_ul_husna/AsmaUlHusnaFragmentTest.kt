/*
 * Opens the Asma-ul-Husna screen from its home card and checks three things: the 99-entry list,
 * tapping a name to play and stop its audio, and the play-all dialog that moves on when each clip
 * ends. ShadowMediaPlayer gets a media info provider, so any source the fragment sets is treated
 * as playable. The fragment's mediaPlayer, isPlaying and currentIndex are read directly to follow
 * its playback state.
 */
package org.syrivio.salahtime.ui.asam_ul_husna

import android.app.AlertDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.syrivio.salahtime.R
import org.syrivio.salahtime.TestSupport
import org.syrivio.salahtime.ui.topic.Screens
import unnamed.AsmaUlHusnaAdapter
import standin.StandIns

/** J19: the 99 names from the asset, one name's audio switched on and off, the play-all dialog. */
@RunWith(RobolectricTestRunner::class)
class AsmaUlHusnaFragmentTest {
    @Before
    fun seed() {
        StandIns.loadFirestoreData()
        // Every source gets a 100 ms duration and no preparation delay, so start succeeds at once
        // without real audio.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
    }

    @After
    fun reset() = TestSupport.reset()

    @Test
    fun theNamesAreListedAndANameIsPlayedAndStopped() {
        val names = Screens.fromHomeCard<AsmaUlHusnaFragment>(R.id.asmaUlHusnaCv)
        val list = names.binding.rvAsmaUlHusna
        // All 99 names are loaded from the asset.
        assertEquals(99, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0) as AsmaUlHusnaAdapter.ViewHolder
        assertEquals("Ar-Rahmaan", first.binding.tvTransliteration.text.toString())
        assertEquals("The Beneficent", first.binding.tvMeaning.text.toString())

        first.itemView.performClick()
        val player = shadowOf(names.mediaPlayer)
        assertTrue(names.isPlaying)
        // The first name plays the asma_1 raw resource.
        assertEquals(R.raw.asma_1, player.sourceResId)
        assertEquals(ShadowMediaPlayer.State.STARTED, player.state)

        // A second tap on the same row stops and releases the player, which ShadowMediaPlayer
        // reports as END.
        first.itemView.performClick()
        assertFalse(names.isPlaying)
        assertEquals(ShadowMediaPlayer.State.END, player.state)
    }

    @Test
    fun playAllWalksThroughTheNamesUntilClosed() {
        val names = Screens.fromHomeCard<AsmaUlHusnaFragment>(R.id.asmaUlHusnaCv)
        names.binding.actionView.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        val shown = { dialog.findViewById<android.widget.TextView>(R.id.tvTransliteration).text.toString() }
        assertEquals("Ar-Rahmaan", shown())
        // Firing the completion listener by hand ends the clip, and the dialog moves on to the
        // second name and asma_2.
        shadowOf(names.mediaPlayer).invokeCompletionListener()
        assertEquals("Ar-Raheem", shown())
        assertEquals(R.raw.asma_2, shadowOf(names.mediaPlayer).sourceResId)

        dialog.findViewById<android.view.View>(R.id.dismissButton).performClick()
        // Closing the dialog resets currentIndex to 0 and drops the player, so the next play-all
        // starts over.
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
        assertEquals(0, names.currentIndex)
        assertEquals(null, names.mediaPlayer)
    }
}
