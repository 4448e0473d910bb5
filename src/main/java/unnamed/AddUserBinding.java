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
    public final EditText nameInput;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final Button saveButton;

    protected AddUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText nameInput,
            EditText phoneInput,
            Button saveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.saveButton = saveButton;
    }
}
