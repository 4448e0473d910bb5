/*
 * Gives TempleteBinding the form of fragment_templete: two spinners, seven text fields and a
 * submit button. The table maps nine ids to slots 1 to 9 and mapBindings fills a ten-slot array.
 * The private constructor casts the slots and passes them in the parent's field-name order.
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
 * Binding of layout fragment_templete. The layout has no expressions: its views are found by id and
 * the code fills them.
 */
public class FragmentTempleteBindingImpl extends TempleteBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.classSpinner, 1);
        sViewsWithIds.put(R.id.topicField, 2);
        sViewsWithIds.put(R.id.venueField, 3);
        sViewsWithIds.put(R.id.timingsSpinner, 4);
        sViewsWithIds.put(R.id.timingsField, 5);
        sViewsWithIds.put(R.id.durationField, 6);
        sViewsWithIds.put(R.id.speakerField, 7);
        sViewsWithIds.put(R.id.dateField, 8);
        sViewsWithIds.put(R.id.submitButton, 9);
    }

    public FragmentTempleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentTempleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven EditTexts share a type, so a wrong index would fill the wrong field without error.
        // The parent wants dateField (slot 8) second and venueField (slot 3) last.
        super(bindingComponent, root
            , (Spinner) bindings[1]
            , (EditText) bindings[8]
            , (EditText) bindings[6]
            , (EditText) bindings[7]
            , (Button) bindings[9]
            , (EditText) bindings[5]
            , (Spinner) bindings[4]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            );
        setRootTag(root);
        invalidateAll();
    }
}
