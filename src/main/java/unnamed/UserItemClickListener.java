package unnamed;

import android.view.View;

import org.syrivio.salahtime.adapters.UserAdapter;

/**
 * The two row buttons of the Firestore-backed users list: kind 0 (edit button) activates the row's
 * user, kind 1 (delete button) deactivates it, written straight to the row's document.
 */
public final class UserItemClickListener implements View.OnClickListener {
    public final UserAdapter adapter;
    public final int position;
    public final int kind;

    public UserItemClickListener(UserAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        adapter.getSnapshots().getSnapshot(position).getReference().update("isActive", kind == 0);
    }
}
