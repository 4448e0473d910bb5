/*
 * Builds the binding for a layout with no id-mapped views. The public constructor collects the
 * root's bindings and passes them to the private one, which tags the root and then marks
 * everything for rebinding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout security_code_layout, which has no views the code reads and no expressions.
 */
public class SecurityCodeLayoutBindingImpl extends BaseBinding {

    /**
     * This stays null because no view in this layout needs an id lookup.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public SecurityCodeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private SecurityCodeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        setRootTag(root);
        invalidateAll();
    }
}
