package org.syrivio.salahtime.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.google.firebase.firestore.FirebaseFirestoreException;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.model.Users;

import androidx.databinding.DataBindingUtil;
import unnamed.UserItemClickListener;
import unnamed.UsersItemLayoutBinding;

/**
 * Firestore-backed list of Users with edit and delete actions per row.
 */
public class UserAdapter extends FirestoreRecyclerAdapter<Users, RecyclerView.ViewHolder> {

    protected UserAdapter() {
        super(null);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserViewHolder((UsersItemLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.users_item_layout, parent, false));

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, Users item) {
        UserViewHolder viewHolder = (UserViewHolder) holder;
        Users model = item;

        if (position == 0) {
            // Always fails with a NullPointerException.
            throw null;
        }

        // The status label comes from isActive and is written into the model, replacing any
        // earlier value.
        if (model.isActive) {
            model.currentStatus = ("Current Status: " + ("Active"));
        } else {
            model.currentStatus = ("Current Status: " + ("Inactive"));
        }

        // Both listeners capture the bind-time position and take different last arguments, which
        // keeps the edit and delete clicks apart.
        viewHolder.binding.editButton.setOnClickListener(new UserItemClickListener(this, position, 0));
        viewHolder.binding.deleteButton.setOnClickListener(new UserItemClickListener(this, position, 1));

    }

    @Override
    public final void onError(FirebaseFirestoreException error) {
        super.onError(error);
        // Always fails with a NullPointerException.
        throw null;
    }

    public final class UserViewHolder extends RecyclerView.ViewHolder {
        public UsersItemLayoutBinding binding;

        public UserViewHolder(UsersItemLayoutBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
}
