/*
 * Lists a live Firestore query of Users records, each row with edit and delete buttons.
 * onCreateViewHolder inflates users_item_layout through data binding into a UserViewHolder;
 * onBindViewHolder derives a status text onto the model and attaches one click listener per
 * button.
 */
package org.syrivio.salahtime.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.firestore.FirebaseFirestoreException;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.model.Users;

import androidx.databinding.DataBindingUtil;
import unnamed.UserItemClickListener;
import unnamed.UsersItemLayoutBinding;

public class UserAdapter extends FirestoreRecyclerAdapter<Users, RecyclerView.ViewHolder> {

    protected UserAdapter(FirestoreRecyclerOptions<Users> options) {
        super(options);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.users_item_layout, parent, false));

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, Users model) {
        // The cast holds because onCreateViewHolder only creates UserViewHolder instances.
        UserViewHolder viewHolder = (UserViewHolder) holder;

        // Boolean.TRUE.equals treats a null isActive as inactive instead of failing on unboxing;
        // for example null gives "Current Status: Inactive".
        if (Boolean.TRUE.equals(model.isActive)) {
            model.currentStatus = "Current Status: Active";
        } else {
            model.currentStatus = "Current Status: Inactive";
        }

        // Both listeners read the row's position at click time and take different last arguments,
        // which keeps the edit and delete clicks apart.
        viewHolder.binding.editButton.setOnClickListener(new UserItemClickListener(this, viewHolder, 0));
        viewHolder.binding.deleteButton.setOnClickListener(new UserItemClickListener(this, viewHolder, 1));

    }

    @Override
    public final void onError(FirebaseFirestoreException error) {
        // Only delegates to FirestoreRecyclerAdapter's own error handling.
        super.onError(error);
    }

    /**
     * Declared as an inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public final class UserViewHolder extends RecyclerView.ViewHolder {
        public UsersItemLayoutBinding binding;

        public UserViewHolder(UsersItemLayoutBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
}
