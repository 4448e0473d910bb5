package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout add_user_layout: one final reference per view the code reads.
 */
public abstract class AddUserBinding extends ViewDataBinding {

    @NonNull
    public final Button saveButton;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final EditText phoneInput;

    protected AddUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button saveButton,
            EditText nameInput,
            EditText phoneInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.saveButton = saveButton;
    }
}
