package unnamed;

import android.widget.SearchView;

import org.syrivio.salahtime.ui.users.UsersFragment;

/**
 * Filters the users list as the admin types. Before the list has loaded there is nothing to
 * filter.
 */
public final class UserSearchListener implements SearchView.OnQueryTextListener {
    public final UsersFragment fragment;

    public UserSearchListener(UsersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        UserRecyclerAdapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.getFilter().filter(newText);
        }
        return true;
    }
}
