/*
 * Finds the seven views of the Juma form by id and passes them to the superclass. The static table
 * gives each id a slot from 1 to 7. mapBindings fills an eight-entry array, and the private
 * constructor casts each slot to its widget type.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import org.syrivio.salahtime.R;

/**
 * Binding of layout fragment_juma. The layout has no expressions: its views are found by id and the
 * code fills them.
 */
public class FragmentJumaBindingImpl extends FragmentJumaBinding {

    /**
     * Slots run spinner, date, topic, timing, speaker, notes, submit. The highest slot is 7, so
     * the array size below is 8.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.masjidSpinner, 1);
        sViewsWithIds.put(R.id.dateInput, 2);
        sViewsWithIds.put(R.id.topicInput, 3);
        sViewsWithIds.put(R.id.timingInput, 4);
        sViewsWithIds.put(R.id.speakerInput, 5);
        sViewsWithIds.put(R.id.notesInput, 6);
        sViewsWithIds.put(R.id.submitButton, 7);
    }

    public FragmentJumaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentJumaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 2, 1, 6, 5, 7, 4, 3 to follow the alphabetical superclass
        // parameters. A wrong index among the five EditText slots would not throw but would
        // quietly bind the wrong field.
        super(bindingComponent, root
            , (EditText) bindings[2]
            , (Spinner) bindings[1]
            , (EditText) bindings[6]
            , (EditText) bindings[5]
            , (Button) bindings[7]
            , (EditText) bindings[4]
            , (EditText) bindings[3]
            );
        setRootTag(root);
        invalidateAll();
    }
}
