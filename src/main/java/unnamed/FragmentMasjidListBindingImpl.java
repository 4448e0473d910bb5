/*
 * Gives FragmentMasjidListBinding the masjid list screen's search view, two buttons and list. The
 * static table gives each view id a slot, mapBindings fills a five-slot array from the root, and
 * the private constructor casts the slots into the parent's fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import org.syrivio.salahtime.R;

/**
 * Binding of layout fragment_masjid_list. The layout has no expressions: its views are found by id
 * and the code fills them.
 */
public class FragmentMasjidListBindingImpl extends FragmentMasjidListBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchView, 1);
        sViewsWithIds.put(R.id.addButton, 2);
        sViewsWithIds.put(R.id.refreshButton, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public FragmentMasjidListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is one past the highest slot in the table. The array is built inside this(...)
        // because Java needs the super call first, so the casts can only run in a second
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentMasjidListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes its views in its own parameter order, not slot order, so slot 2 comes
        // first.
        super(bindingComponent, root
            , (Button) bindings[2]
            , (RecyclerView) bindings[4]
            , (Button) bindings[3]
            , (SearchView) bindings[1]
            );
        setRootTag(root);
        invalidateAll();
    }
}
