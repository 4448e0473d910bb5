package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Picks a program poster: kind 0 from the gallery (the picked image's URI), kind 1 with the camera
 * into the given file URI (that URI once the photo is taken). Cancelling gives null.
 */
public final class ImageResultContract extends ActivityResultContract<Uri, Uri> {
    public final int kind;
    private Uri cameraOutput;

    public ImageResultContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Uri input) {
        if (kind == 1) {
            cameraOutput = input;
            return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, input)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    }

    @Override
    public Uri parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        return kind == 1 ? cameraOutput : intent != null ? intent.getData() : null;
    }
}
