/*
 * Abstract base that holds the users screen's search field, loading shimmer, total count text and
 * list. A subclass looks these views up and passes them to the protected constructor.
 */
package unnamed;

import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of layout fragment_users: one final reference per view the code reads.
 */
public abstract class UsersBinding extends BaseBinding {

    @NonNull
    public final SearchView searchView;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final TextView totalUsersView;
    @NonNull
    public final RecyclerView usersRecycler;

    /**
     * Each view is stored as given; the constructor does no lookup and no checks.
     */
    protected UsersBinding(Object _bindingComponent, View _root,
            SearchView searchView,
            ShimmerFrameLayout shimmerLayout,
            TextView totalUsersView,
            RecyclerView usersRecycler) {
        // The root and binding component go to the base first, and the four fields are set
        // afterwards.
        super(_bindingComponent, _root);
        this.searchView = searchView;
        this.shimmerLayout = shimmerLayout;
        this.totalUsersView = totalUsersView;
        this.usersRecycler = usersRecycler;
    }
}
