package unnamed;

import android.content.DialogInterface;

import org.syrivio.salahtime.ui.asam_ul_husna.AsmaUlHusnaFragment;

/**
 * Closing the play-all dialog stops its audio and starts the next play-all from the first name.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final AsmaUlHusnaFragment fragment;

    public DialogDismissListener(AsmaUlHusnaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (fragment.mediaPlayer != null) {
            fragment.mediaPlayer.release();
            fragment.mediaPlayer = null;
        }
        fragment.currentIndex = 0;
        fragment.binding.playButton.setImageResource(android.R.drawable.ic_media_play);
    }
}
