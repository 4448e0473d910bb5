package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.ui.programs.ProgramFragment;
import org.syrivio.salahtime.utils.Utils;

/**
 * The programs screen's poster buttons: 0 opens the gallery, 1 the camera (into the fragment's
 * camera file), 2 asks for a link to the poster, which is saved with the program as typed.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final ProgramFragment fragment;
    public final int kind;

    public ImageClickListener(ProgramFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            fragment.galleryLauncher.launch(null);
        } else if (kind == 1) {
            fragment.cameraLauncher.launch(fragment.cameraImageUri);
        } else {
            EditText linkInput = new EditText(view.getContext());
            new AlertDialog.Builder(view.getContext())
                    .setTitle(R.string.title_poster_link)
                    .setView(linkInput)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        String link = linkInput.getText().toString().trim();
                        Utils.showProgressDialog(fragment.requireActivity(), null);
                        new ProgramUploadCallback(fragment).invoke(!link.isEmpty(), link);
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
    }
}
