/*
 * Inflated-layout binding for the transaction screen. The public constructor asks mapBindings to
 * find the three views listed in sViewsWithIds and fill an array with them. The private
 * constructor then casts each slot to its view type for the base class, links the root view to
 * this binding and marks every binding dirty for the first pass.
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
 * Binding of layout show_transaction_layout. The layout has no expressions: its views are found by id and
 * the code fills them.
 */
public class ShowTransactionLayoutBindingImpl extends ShowTransactionLayoutBinding {

    /**
     * Maps each view id to its slot in the bindings array. The ids take slots 1 to 3, so the array
     * must be at least 4 long.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.addButton, 3);
    }

    public ShowTransactionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the length of the array mapBindings fills: one more than the highest slot, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ShowTransactionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[3]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        // setRootTag ties the root view to this binding. invalidateAll then schedules the first
        // evaluation.
        setRootTag(root);
        invalidateAll();
    }
}
