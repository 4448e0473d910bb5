/*
 * Gives TopicBinding the topic screen's shimmer placeholder, empty and retry texts, list and add
 * button. The table maps their ids to slots 1 to 5 and mapBindings fills a six-slot array. The
 * private constructor casts the slots into the parent's parameter order.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.syrivio.salahtime.R;

/**
 * Binding of layout fragment_topic. The layout has no expressions: its views are found by id and
 * the code fills them.
 */
public class FragmentTopicBindingImpl extends TopicBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmerLayout, 1);
        sViewsWithIds.put(R.id.emptyView, 2);
        sViewsWithIds.put(R.id.retryView, 3);
        sViewsWithIds.put(R.id.topicsRecycler, 4);
        sViewsWithIds.put(R.id.addTopicButton, 5);
    }

    public FragmentTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order puts the add button (slot 5) first. emptyView and retryView are both
        // TextViews, so slots 2 and 3 must not be swapped.
        super(bindingComponent, root
            , (FloatingActionButton) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ShimmerFrameLayout) bindings[1]
            , (RecyclerView) bindings[4]
            );
        setRootTag(root);
        invalidateAll();
    }
}
