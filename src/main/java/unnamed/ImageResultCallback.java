package unnamed;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import org.syrivio.salahtime.ui.programs.ProgramFragment;
import org.syrivio.salahtime.utils.Utils;

/**
 * The poster picked from the gallery (kind 0) or taken with the camera (kind 1) becomes the new
 * program's poster: nothing uploads it elsewhere, so its own URI is the poster's address.
 */
public final class ImageResultCallback implements ActivityResultCallback<Uri> {
    public final ProgramFragment fragment;
    public final int kind;

    public ImageResultCallback(ProgramFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Uri poster) {
        if (poster == null) {
            return;
        }
        Utils.showProgressDialog(fragment.requireActivity(), null);
        new ProgramUploadCallback(fragment).invoke(true, poster.toString());
    }
}
