package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

/**
 * Binding of layout interval_dialog_layout: one final reference per view the code reads.
 */
public abstract class IntervalDialogBinding extends BaseBinding {

    @NonNull
    public final EditText intervalInput;

    protected IntervalDialogBinding(Object _bindingComponent, View _root,
            EditText intervalInput) {
        super(_bindingComponent, _root);
        this.intervalInput = intervalInput;
    }
}
