package unnamed;

import android.content.DialogInterface;

/**
 * Dialog buttons that only close their dialog ("Cancel", "No", "No thanks"). Each screen names the
 * one it uses; they all do the same thing.
 */
public final class DialogButtonListeners {

    public static final DialogInterface.OnClickListener INSTANCE = (dialog, which) -> dialog.dismiss();

    public static final DialogInterface.OnClickListener CANCEL = INSTANCE;

    public static final DialogInterface.OnClickListener DISMISS = INSTANCE;

    public static final DialogInterface.OnClickListener ayatSearchCancel = INSTANCE;

    public static final DialogInterface.OnClickListener attendanceCancel = INSTANCE;

    private DialogButtonListeners() {
    }
}
