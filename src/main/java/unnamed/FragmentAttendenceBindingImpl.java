/*
 * Locates four views by id under the root and hands them to the superclass. A static table gives
 * each id a slot. mapBindings fills a five-entry array, and the private constructor casts each
 * slot to its widget type.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import org.syrivio.salahtime.R;

/**
 * Binding of layout fragment_attendence. The layout has no expressions: its views are found by id
 * and the code fills them.
 */
public class FragmentAttendenceBindingImpl extends FragmentAttendenceBinding {

    /**
     * Slots run title, date, list, button, while the superclass takes the button first. The array
     * size below is the highest slot plus one, 5.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.tvDate, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.btnSubmit, 4);
    }

    public FragmentAttendenceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentAttendenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnSubmit sits in slot 4 but is passed first, because the superclass parameters are
        // sorted by field name.
        super(bindingComponent, root
            , (Button) bindings[4]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        setRootTag(root);
        invalidateAll();
    }
}
