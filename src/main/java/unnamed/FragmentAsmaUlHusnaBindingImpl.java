/*
 * Finds three views of the screen by id and passes them to the superclass. The static table
 * assigns them slots 1 to 3. mapBindings fills a four-entry array from the root, and the private
 * constructor casts each slot to its widget type before tagging the root and invalidating.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import org.syrivio.salahtime.R;

/**
 * Binding of layout fragment_asma_ul_husna. The layout has no expressions: its views are found by
 * id and the code fills them.
 */
public class FragmentAsmaUlHusnaBindingImpl extends FragmentAsmaUlHusnaBinding {

    /**
     * No id uses slot 0, so the array size passed below is one more than the highest slot: 3 + 1 =
     * 4.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionView, 1);
        sViewsWithIds.put(R.id.playButton, 2);
        sViewsWithIds.put(R.id.rvAsmaUlHusna, 3);
    }

    public FragmentAsmaUlHusnaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentAsmaUlHusnaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the slots are passed in order 1, 2, 3. They must line up with the superclass
        // parameters, not with the table.
        super(bindingComponent, root
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[3]
            );
        setRootTag(root);
        invalidateAll();
    }
}
