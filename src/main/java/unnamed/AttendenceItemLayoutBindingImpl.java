/*
 * Builds the attendance row binding: it maps the layout into two slots, passes the presentCheck
 * CheckBox from slot 1 to the parent, then tags the root and marks the binding dirty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import org.syrivio.salahtime.R;

/**
 * Binding of layout attendence_item_layout. The layout has no expressions: its views are found by id and
 * the code fills them.
 */
public class AttendenceItemLayoutBindingImpl extends AttendenceItemLayoutBinding {

    /**
     * One entry; its slot 1 must match the CheckBox cast and the array size of 2 in the
     * constructors.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.presentCheck, 1);
    }

    public AttendenceItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private AttendenceItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CheckBox) bindings[1]
            );
        setRootTag(root);
        invalidateAll();
    }
}
