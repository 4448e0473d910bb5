package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout silent_config_dialog_layout: the minutes the phone goes silent before a salah
 * and stays silent after it.
 */
public abstract class SilentConfigDialogBinding extends ViewDataBinding {

    @NonNull
    public final EditText minutesBeforeInput;
    @NonNull
    public final EditText minutesAfterInput;

    protected SilentConfigDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText minutesBeforeInput, EditText minutesAfterInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.minutesBeforeInput = minutesBeforeInput;
        this.minutesAfterInput = minutesAfterInput;
    }
}
