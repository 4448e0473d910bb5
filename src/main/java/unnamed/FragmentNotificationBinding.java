/*
 * Keeps the notification screen's two spinners, two text fields and two buttons as final public
 * fields. They are set once, when a subclass such as FragmentNotificationBindingImpl calls the
 * protected constructor with views found in the inflated layout.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;

/**
 * Binding of layout fragment_notification: one final reference per view the code reads.
 */
public abstract class FragmentNotificationBinding extends BaseBinding {

    @NonNull
    public final EditText messageEditText;
    @NonNull
    public final Spinner screenNameSpinner;
    @NonNull
    public final Button sendAllButton;
    @NonNull
    public final Button sendButton;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final EditText titleEditText;

    /**
     * Arguments come in field-name order. Callers must match it, since two views of the same type
     * can be swapped without any cast failing.
     */
    protected FragmentNotificationBinding(Object _bindingComponent, View _root,
            EditText messageEditText,
            Spinner screenNameSpinner,
            Button sendAllButton,
            Button sendButton,
            Spinner spinner,
            EditText titleEditText) {
        super(_bindingComponent, _root);
        this.messageEditText = messageEditText;
        this.screenNameSpinner = screenNameSpinner;
        this.sendAllButton = sendAllButton;
        this.sendButton = sendButton;
        this.spinner = spinner;
        this.titleEditText = titleEditText;
    }
}
