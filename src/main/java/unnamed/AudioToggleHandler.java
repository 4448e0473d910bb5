/*
 * Bound to one AsmaUlHusnaFragment, this two-argument Kotlin callback starts or stops the audio
 * for one name entry. invoke takes the entry and a play flag and stores the flag on the fragment.
 * It then either releases the fragment's current MediaPlayer or builds a new player from a raw
 * resource looked up by the entry's audio file name.
 */
package unnamed;

import android.media.MediaPlayer;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.syrivio.salahtime.model.AsmaUlHusnaData;
import org.syrivio.salahtime.ui.asam_ul_husna.AsmaUlHusnaFragment;

public final class AudioToggleHandler extends Lambda implements Function2 {
  public final AsmaUlHusnaFragment fragment;

  public AudioToggleHandler(AsmaUlHusnaFragment fragment) {
    super(2);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object nameObj, Object playingObj) {
    AsmaUlHusnaData asmaUlHusna = (AsmaUlHusnaData) nameObj;
    boolean playing = ((Boolean) playingObj).booleanValue();
    Intrinsics.checkNotNullParameter(asmaUlHusna, "asmaUlHusna");

    this.fragment.isPlaying = playing;
    Log.d("AsmaUlHusnaFragment", "setupAdapter: " + playing);

    // When stopping, the released player stays in the fragment's mediaPlayer field until a later
    // play call replaces it.
    if (!playing) {
      MediaPlayer player = this.fragment.mediaPlayer;
      if (player != null) {
        player.release();
        return Unit.INSTANCE;
      }
      return Unit.INSTANCE;
    }

    AsmaUlHusnaFragment owner = this.fragment;
    // The resource is looked up by name under the raw type in the activity's package.
    // MediaPlayer.create returns null when it cannot build a player, so the start and listener
    // steps below check for null.
    owner.mediaPlayer = MediaPlayer.create(
      owner.requireActivity(),
      this.fragment.getResources().getIdentifier(
        asmaUlHusna.getAudioFileName(),
        "raw",
        this.fragment.requireActivity().getPackageName()
      )
    );

    MediaPlayer player = this.fragment.mediaPlayer;
    if (player != null) {
      player.start();
    }

    if (player != null) {
      // The completion listener restarts the same player, so the clip loops until a stop call
      // releases it.
      player.setOnCompletionListener(MediaPlayer::start);
    }

    return Unit.INSTANCE;
  }
}
