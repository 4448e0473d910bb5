/*
 * Holds the four views of the add-entry form as final fields, which a subclass fills from the
 * inflated layout and other code then reads directly.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

/**
 * Binding of layout pin_add_transaction: one final reference per view the code reads.
 */
public abstract class PinAddTransactionBinding extends BaseBinding {

    @NonNull
    public final EditText amountInput;
    @NonNull
    public final RadioButton debitRadio;
    @NonNull
    public final EditText noteInput;
    @NonNull
    public final Button saveButton;

    protected PinAddTransactionBinding(Object _bindingComponent, View _root,
            EditText amountInput,
            RadioButton debitRadio,
            EditText noteInput,
            Button saveButton) {
        // The base class receives the binding component and root first, and the view fields are
        // set only after it returns.
        super(_bindingComponent, _root);
        this.amountInput = amountInput;
        this.debitRadio = debitRadio;
        this.noteInput = noteInput;
        this.saveButton = saveButton;
    }
}
