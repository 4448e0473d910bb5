/*
 * Creates the person row's binding. The static table gives each view id a slot, and mapBindings
 * fills a 4-slot array from the inflated tree. The constructor then casts the slots into the
 * parent's fields, tags the root and requests a first bind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import org.syrivio.salahtime.R;

/**
 * Binding of layout pin_user_item_layout. The layout has no expressions: its views are found by id and
 * the code fills them.
 */
public class PinUserItemLayoutBindingImpl extends PinUserItemLayoutBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nameText, 1);
        sViewsWithIds.put(R.id.phoneText, 2);
        sViewsWithIds.put(R.id.amountText, 3);
    }

    public PinUserItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PinUserItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order (amount, name, phone), so amountText comes from slot
        // 3 even though the table lists it last.
        super(bindingComponent, root
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        setRootTag(root);
        invalidateAll();
    }
}
