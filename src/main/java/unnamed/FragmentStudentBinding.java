/*
 * Exposes the student form's name and detail inputs and its save button as final public fields.
 * They are set once, when a subclass calls the protected constructor.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

/**
 * Binding of layout fragment_student: one final reference per view the code reads.
 */
public abstract class FragmentStudentBinding extends BaseBinding {

    @NonNull
    public final EditText detailInput;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final Button saveButton;

    /**
     * Both inputs are EditTexts, so a subclass passing them in the wrong order would swap them
     * without error.
     */
    protected FragmentStudentBinding(Object _bindingComponent, View _root,
            EditText detailInput,
            EditText nameInput,
            Button saveButton) {
        super(_bindingComponent, _root);
        this.detailInput = detailInput;
        this.nameInput = nameInput;
        this.saveButton = saveButton;
    }
}
