/*
 * Gives PinMoneyBinding the total text, list and add button of fragment_pinmoney. The table maps
 * their ids to slots 1 to 3, mapBindings fills a four-slot array, and the private constructor
 * casts and passes them in the parent's order.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.syrivio.salahtime.R;

/**
 * Binding of layout fragment_pinmoney. The layout has no expressions: its views are found by id and
 * the code fills them.
 */
public class FragmentPinmoneyBindingImpl extends PinMoneyBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.totalText, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.addButton, 3);
    }

    public FragmentPinmoneyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentPinmoneyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view with id addButton is cast to FloatingActionButton, so the layout must use that
        // widget for it. It goes first, ahead of the list and text.
        super(bindingComponent, root
            , (FloatingActionButton) bindings[3]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        setRootTag(root);
        invalidateAll();
    }
}
