package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

/**
 * Binding of layout silent_config_dialog_layout: the minutes the phone goes silent before a salah
 * and stays silent after it.
 */
public abstract class SilentConfigDialogBinding extends BaseBinding {

    @NonNull
    public final EditText minutesBeforeInput;
    @NonNull
    public final EditText minutesAfterInput;

    protected SilentConfigDialogBinding(Object _bindingComponent, View _root,
            EditText minutesBeforeInput, EditText minutesAfterInput) {
        super(_bindingComponent, _root);
        this.minutesBeforeInput = minutesBeforeInput;
        this.minutesAfterInput = minutesAfterInput;
    }
}
