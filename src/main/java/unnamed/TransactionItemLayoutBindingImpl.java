/*
 * Looks up the transaction row's views once, when the binding is built. The static table maps each
 * view id to a slot in the array that mapBindings fills, and the private constructor casts those
 * slots into the base fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import org.syrivio.salahtime.R;

/**
 * Binding of layout transaction_item_layout. The layout has no expressions: its views are found by id and
 * the code fills them.
 */
public class TransactionItemLayoutBindingImpl extends TransactionItemLayoutBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noteText, 1);
        sViewsWithIds.put(R.id.amountText, 2);
        sViewsWithIds.put(R.id.deleteButton, 3);
    }

    public TransactionItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots. The table fills slots 1 to 3, and slot 0 gets no id from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TransactionItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the table, not argument order: amountText is slot 2, deleteButton 3 and
        // noteText 1, so adding a view means extending both the table and the count.
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (Button) bindings[3]
            , (TextView) bindings[1]
            );
        setRootTag(root);
        invalidateAll();
    }
}
