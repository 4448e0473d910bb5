/*
 * Holds final references to a floating action button, a text input and a list view of the feedback
 * screen. The constructor stores each once, from views that its subclass locates.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of layout fragment_feedback: one final reference per view the code reads.
 */
public abstract class FragmentFeedbackBinding extends BaseBinding {

    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final TextInputEditText feedbackEditText;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Parameters are in alphabetical order of field name, so the button comes first even though
     * its slot is last.
     */
    protected FragmentFeedbackBinding(Object _bindingComponent, View _root,
            FloatingActionButton fab,
            TextInputEditText feedbackEditText,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root);
        this.fab = fab;
        this.feedbackEditText = feedbackEditText;
        this.recyclerView = recyclerView;
    }
}
