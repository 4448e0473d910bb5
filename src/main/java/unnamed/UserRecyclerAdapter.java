/*
 * Shows a searchable list of users: users holds the full list, visibleUsers the rows on screen,
 * and the Filter rebuilds visibleUsers from users on each query before redrawing. Binding a row
 * also rewrites that user's currentStatus and masjidName in place and wires the phone and call
 * buttons to UserClickListener with modes 0 and 1.
 */
package unnamed;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.model.UsersFullDetail;

public final class UserRecyclerAdapter extends RecyclerView.Adapter implements Filterable {

    public final UserActionListener listener;
    /**
     * visibleUsers is a copy taken at construction and stays the same list object; filtering
     * clears and refills it, and reassigning users changes nothing on screen until the filter runs
     * again.
     */
    public final ArrayList<UsersFullDetail> visibleUsers;
    public ArrayList<UsersFullDetail> users;

    public UserRecyclerAdapter(UserActionListener userActionListener,
                               ArrayList<UsersFullDetail> users) {
        this.users = users;
        this.visibleUsers = new ArrayList<>(users);
        listener = userActionListener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("UserRVAdapter", "onCreateViewHolder: ");
        UsersItemLayoutBinding itemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.users_item_layout, parent, false);
        return new UserViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserViewHolder userViewHolder = (UserViewHolder) holder;
        Log.d("UserRVAdapter", "onBindViewHolder: ");
        UsersFullDetail visibleUser = visibleUsers.get(position);
        // Fires whenever position 0 is bound, which RecyclerView can do again on scroll or after
        // notifyDataSetChanged, not just once.
        if(position==0){
            listener.onFirstBind();
        }
        //Transform the data
        if (Boolean.TRUE.equals(visibleUser.isActive)) {
            // currentStatus is derived here, so the filter can only match status text for users
            // already bound; a null isActive counts as inactive.
            visibleUser.currentStatus = "Current Status: Active";
        } else {
            visibleUser.currentStatus = "Current Status: Inactive";
        }
        // The "(" check keeps the address from being appended again on every rebind; names that
        // already contain "(" are left alone, and a null address is appended as the text null.
        if (visibleUser.masjidName != null && !visibleUser.masjidName.contains("("))
            visibleUser.masjidName = visibleUser.masjidName + "(" + visibleUser.masjidAddress + ")";
        userViewHolder.binding.setUser(visibleUser);
        userViewHolder.binding.phoneButton.setOnClickListener(
                new UserClickListener(this, visibleUser,0)
        );
        userViewHolder.binding.callButton.setOnClickListener(
                new UserClickListener(this, visibleUser,1)
        );
    }

    @Override
    public int getItemCount() {
        Log.d("UserRVAdapter", "getItemCount: "+visibleUsers.size());
        return visibleUsers.size();
    }

    public interface UserActionListener{
        void onFirstBind();
        void onPhoneClick(String uid);
        void onCallClick(String uid);
    }

    /**
     * Here We Create A Filter For Searching the Users
     */
    public Filter filter = new Filter() {
        // Runs on a worker thread: a null or empty query returns all users; otherwise the
        // lowercased, trimmed query is matched as a substring against eight fields. A query of
        // only spaces trims to empty, so every user with any non-null field matches.
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            ArrayList<UsersFullDetail> filteredList = new ArrayList<>();
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(users);
            } else {
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (UsersFullDetail user : users) {
                    if ((user.name != null && user.name.toLowerCase().contains(filterPattern))
                            || (user.phone != null && user.phone.toLowerCase().contains(filterPattern))
                            || (user.email != null && user.email.toLowerCase().contains(filterPattern))
                            || (user.masjidAddress != null && user.masjidAddress.toLowerCase().contains(filterPattern))
                            || (user.masjidName != null && user.masjidName.toLowerCase().contains(filterPattern))
                            || (user.occupation != null && user.occupation.toLowerCase().contains(filterPattern))
                            || (user.currentStatus != null && user.currentStatus.toLowerCase().contains(filterPattern))
                            || (user.role != null && user.role.toLowerCase().contains(filterPattern))) {
                        filteredList.add(user);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread, replacing the contents of visibleUsers and redrawing every
            // row.
            visibleUsers.clear();
            visibleUsers.addAll((ArrayList<UsersFullDetail>) results.values);
            UserRecyclerAdapter.this.notifyDataSetChanged();
        }
    };

    @Override
    public Filter getFilter() {
        return filter;
    }

    //ViewHolder Class
    public static final class UserViewHolder extends RecyclerView.ViewHolder {

        public final UsersItemLayoutBinding binding;

        public UserViewHolder(UsersItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
