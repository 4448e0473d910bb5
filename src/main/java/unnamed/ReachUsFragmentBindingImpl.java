/*
 * Builds the reach-us binding by mapping its view tree once and passing the two id-mapped text
 * views up to ReachUsBinding, then tags the root and marks it for a first bind.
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
 * Binding of layout reach_us_fragment. The layout has no expressions: its views are found by id and
 * the code fills them.
 */
public class ReachUsFragmentBindingImpl extends ReachUsBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The values are array slots, which is why the constructor reads bindings[1] and
        // bindings[2] and asks mapBindings for three slots.
        sViewsWithIds.put(R.id.emailText, 1);
        sViewsWithIds.put(R.id.link, 2);
    }

    public ReachUsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ReachUsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        setRootTag(root);
        invalidateAll();
    }
}
