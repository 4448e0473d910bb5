package unnamed;

import android.app.AlertDialog;
import android.media.MediaPlayer;

import org.syrivio.salahtime.ui.asam_ul_husna.AsmaUlHusnaFragment;

/**
 * Play-all dialog: when one name's audio ends, the next name is shown and played; after the last
 * name the dialog closes.
 */
public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AsmaUlHusnaFragment fragment;
    public final AlertDialog dialog;
    public final AsmaDialogBinding binding;

    public AudioCompletionListener(AsmaUlHusnaFragment fragment, AlertDialog dialog, AsmaDialogBinding binding) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.binding = binding;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
        if (fragment.currentIndex < fragment.asmaUlHusnaList.size()) {
            fragment.playAyah(dialog, binding);
        } else {
            dialog.dismiss();
        }
    }
}
