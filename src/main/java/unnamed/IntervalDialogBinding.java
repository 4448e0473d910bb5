package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout interval_dialog_layout: one final reference per view the code reads.
 */
public abstract class IntervalDialogBinding extends ViewDataBinding {

    @NonNull
    public final EditText intervalInput;

    protected IntervalDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText intervalInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.intervalInput = intervalInput;
    }
}
