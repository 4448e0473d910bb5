package unnamed;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import org.syrivio.salahtime.ui.attendence.AttendenceFragment;

/**
 * OK of the attendance screen's storage dialog: asks for the write permission the shared report
 * needs, under the given request code.
 */
public final class DialogOkListener implements DialogInterface.OnClickListener {
    public final AttendenceFragment fragment;
    public final int requestCode;

    public DialogOkListener(AttendenceFragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(fragment.requireActivity(),
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
    }
}
