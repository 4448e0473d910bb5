package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.syrivio.salahtime.adapters.UserAdapter;

/**
 * The two row buttons of the Firestore-backed users list: kind 0 (edit button) activates the row's
 * user, kind 1 (delete button) deactivates it, written straight to the row's document.
 */
public final class UserItemClickListener implements View.OnClickListener {
    public final UserAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int kind;

    public UserItemClickListener(UserAdapter adapter, RecyclerView.ViewHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        adapter.getSnapshots().getSnapshot(holder.getBindingAdapterPosition()).getReference().update("isActive", kind == 0);
    }
}
