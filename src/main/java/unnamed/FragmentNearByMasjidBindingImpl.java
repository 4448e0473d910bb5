/*
 * Sets FragmentNearByMasjidBinding's four fields from an inflated fragment_near_by_masjid root.
 * The table maps view ids to slots 1 to 4 and mapBindings fills a five-slot array by those ids.
 * The private constructor then casts each slot to its field's type and passes them in the parent's
 * order.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.syrivio.salahtime.R;

/**
 * Binding of layout fragment_near_by_masjid. The layout has no expressions: its views are found by
 * id and the code fills them.
 */
public class FragmentNearByMasjidBindingImpl extends FragmentNearByMasjidBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id bubbleSeekBar lands in slot 1 and is cast to SearchView below.
        sViewsWithIds.put(R.id.bubbleSeekBar, 1);
        sViewsWithIds.put(R.id.tvLastUpdated, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.fab, 4);
    }

    public FragmentNearByMasjidBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentNearByMasjidBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes second because the parent lists the button second. A slot holding a view of
        // another type would throw ClassCastException here.
        super(bindingComponent, root
            , (SearchView) bindings[1]
            , (FloatingActionButton) bindings[4]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            );
        setRootTag(root);
        invalidateAll();
    }
}
