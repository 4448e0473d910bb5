package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout add_user_layout: one final reference per view the code reads.
 */
public abstract class AddUserBinding extends ViewDataBinding {

    @NonNull
    public final Button saveButton;

    protected AddUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button saveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
    }
}
