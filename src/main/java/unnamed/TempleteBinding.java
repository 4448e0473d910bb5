/*
 * Abstract binding base for the template form. The constructor takes the views already found and
 * keeps each in a final field, so the fragment and its listeners, such as the timings spinner
 * listener writing timingsField, reach the form through these fields.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;

/**
 * Binding of layout fragment_templete: one final reference per view the code reads.
 */
public abstract class TempleteBinding extends BaseBinding {

    @NonNull
    public final Spinner classSpinner;
    @NonNull
    public final EditText dateField;
    @NonNull
    public final EditText durationField;
    @NonNull
    public final EditText speakerField;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText timingsField;
    @NonNull
    public final Spinner timingsSpinner;
    @NonNull
    public final EditText topicField;
    @NonNull
    public final EditText venueField;

    /**
     * Parameters follow the alphabetical field order. Two Spinners and six EditTexts share types,
     * so a subclass passing any of them in the wrong order would still compile and cast, yet fill
     * the wrong field.
     */
    protected TempleteBinding(Object _bindingComponent, View _root,
            Spinner classSpinner,
            EditText dateField,
            EditText durationField,
            EditText speakerField,
            Button submitButton,
            EditText timingsField,
            Spinner timingsSpinner,
            EditText topicField,
            EditText venueField) {
        super(_bindingComponent, _root);
        this.classSpinner = classSpinner;
        this.dateField = dateField;
        this.durationField = durationField;
        this.speakerField = speakerField;
        this.submitButton = submitButton;
        this.timingsField = timingsField;
        this.timingsSpinner = timingsSpinner;
        this.topicField = topicField;
        this.venueField = venueField;
    }
}
