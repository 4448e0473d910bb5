/*
 * Binding for the silent-mode dialog. mapBindings finds the two minute inputs by the ids in
 * sViewsWithIds. The private constructor casts slots 1 and 2 to EditText for the base class, then
 * tags the root and marks the binding dirty.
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
 * Binding of layout silent_config_dialog_layout. The layout has no expressions: its views are found
 * by id and the code fills them.
 */
public class SilentConfigDialogLayoutBindingImpl extends SilentConfigDialogBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.minutesBeforeInput, 1);
        sViewsWithIds.put(R.id.minutesAfterInput, 2);
    }

    public SilentConfigDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the length of the bindings array, covering slots 0 to 2; the inputs take slots 1
        // and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SilentConfigDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (EditText) bindings[1], (EditText) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }
}
