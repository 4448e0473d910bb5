/*
 * Gives UsersBinding the users screen's search view, total text, shimmer placeholder and list. The
 * table maps their ids to slots 1 to 4 and mapBindings fills a five-slot array. The private
 * constructor casts them into the parent's order, with the shimmer layout before the total text.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import org.syrivio.salahtime.R;

/**
 * Binding of layout fragment_users. The layout has no expressions: its views are found by id and
 * the code fills them.
 */
public class FragmentUsersBindingImpl extends UsersBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchView, 1);
        sViewsWithIds.put(R.id.totalUsersView, 2);
        sViewsWithIds.put(R.id.shimmerLayout, 3);
        sViewsWithIds.put(R.id.usersRecycler, 4);
    }

    public FragmentUsersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentUsersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This is android.widget.SearchView, not the AppCompat one, so the layout must use the
        // platform widget for the cast to hold.
        super(bindingComponent, root
            , (SearchView) bindings[1]
            , (ShimmerFrameLayout) bindings[3]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[4]
            );
        setRootTag(root);
        invalidateAll();
    }
}
