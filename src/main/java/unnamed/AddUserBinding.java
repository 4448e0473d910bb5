/*
 * Holds the add-user form's name and phone inputs and its save button, which the subclass passes
 * in from the mapped view tree; the fields are final, so these views are fixed for the binding's
 * life.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

/**
 * Binding of layout add_user_layout: one final reference per view the code reads.
 */
public abstract class AddUserBinding extends BaseBinding {

    @NonNull
    public final EditText nameInput;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final Button saveButton;

    protected AddUserBinding(Object _bindingComponent, View _root,
            EditText nameInput,
            EditText phoneInput,
            Button saveButton) {
        super(_bindingComponent, _root);
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.saveButton = saveButton;
    }
}
