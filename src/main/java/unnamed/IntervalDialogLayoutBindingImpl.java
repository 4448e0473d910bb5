/*
 * Wraps an inflated interval dialog view. Its one EditText is found by id at construction and
 * passed to the base binding, and no values are ever bound into it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import org.syrivio.salahtime.R;

/**
 * Binding of layout interval_dialog_layout. The layout has no expressions: its views are found by
 * id and the code fills them.
 */
public class IntervalDialogLayoutBindingImpl extends IntervalDialogBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the view with id intervalInput in slot 1 of the array that mapBindings fills. That
        // array has 2 slots, and the constructor below casts slot 1.
        sViewsWithIds.put(R.id.intervalInput, 1);
    }

    public IntervalDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private IntervalDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (EditText) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }
}
