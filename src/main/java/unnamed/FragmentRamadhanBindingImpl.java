/*
 * Gives RamadhanBinding the one list of fragment_ramadhan. The table maps recyclerView to slot 1,
 * mapBindings fills a two-slot array from the root, and the private constructor casts that slot
 * and passes it on.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import org.syrivio.salahtime.R;

/**
 * Binding of layout fragment_ramadhan. The layout has no expressions: its views are found by id and
 * the code fills them.
 */
public class FragmentRamadhanBindingImpl extends RamadhanBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public FragmentRamadhanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root, which is not read, and 1 for the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentRamadhanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }
}
