/*
 * Finds three views by id under the root and passes them to the superclass. The static table gives
 * them slots 1 to 3. mapBindings fills a four-entry array, and the private constructor casts each
 * slot to its Material or RecyclerView type.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import org.syrivio.salahtime.R;

/**
 * Binding of layout fragment_feedback. The layout has no expressions: its views are found by id and
 * the code fills them.
 */
public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding {

    /**
     * Slots run text input, list, button. No id uses slot 0, so the array size below is 3 + 1 = 4.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feedbackEditText, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.fab, 3);
    }

    public FragmentFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 3, 1, 2 to match the superclass order fab, feedbackEditText,
        // recyclerView. Swapping two indices would throw ClassCastException, since all three types
        // differ.
        super(bindingComponent, root
            , (FloatingActionButton) bindings[3]
            , (TextInputEditText) bindings[1]
            , (RecyclerView) bindings[2]
            );
        setRootTag(root);
        invalidateAll();
    }
}
