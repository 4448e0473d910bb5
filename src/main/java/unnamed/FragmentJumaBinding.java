/*
 * Holds final references to the Juma form: a masjid spinner, five text inputs and a submit button.
 * The constructor stores each once, from views that its subclass locates.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;

/**
 * Binding of layout fragment_juma: one final reference per view the code reads.
 */
public abstract class FragmentJumaBinding extends BaseBinding {

    @NonNull
    public final EditText dateInput;
    @NonNull
    public final Spinner masjidSpinner;
    @NonNull
    public final EditText notesInput;
    @NonNull
    public final EditText speakerInput;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText timingInput;
    @NonNull
    public final EditText topicInput;

    /**
     * Parameters are in alphabetical order of field name, not form order. For example, dateInput
     * comes first and topicInput last.
     */
    protected FragmentJumaBinding(Object _bindingComponent, View _root,
            EditText dateInput,
            Spinner masjidSpinner,
            EditText notesInput,
            EditText speakerInput,
            Button submitButton,
            EditText timingInput,
            EditText topicInput) {
        super(_bindingComponent, _root);
        this.dateInput = dateInput;
        this.masjidSpinner = masjidSpinner;
        this.notesInput = notesInput;
        this.speakerInput = speakerInput;
        this.submitButton = submitButton;
        this.timingInput = timingInput;
        this.topicInput = topicInput;
    }
}
