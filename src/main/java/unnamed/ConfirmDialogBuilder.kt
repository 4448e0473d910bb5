package unnamed

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.syrivio.salahtime.R

/**
 * The app's yes/no confirmation: an alert with the app's name and icon that a touch outside does
 * not close, so the user has to answer.
 */
class ConfirmDialogBuilder(context: Context) : AlertDialog.Builder(context) {

    fun applyDefaults(): ConfirmDialogBuilder {
        setTitle(R.string.app_name)
        setIcon(R.drawable.launcher_icon)
        setCancelable(false)
        return this
    }

    /** The "No" button. */
    fun setNegativeListener(listener: DialogInterface.OnClickListener): ConfirmDialogBuilder {
        setNegativeButton("No", listener)
        return this
    }
}
