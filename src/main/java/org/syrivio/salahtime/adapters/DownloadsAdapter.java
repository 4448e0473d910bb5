/*
 * Shows a live Firestore query of User records as rows, each with the user's name and a delete
 * button. FirestoreRecyclerAdapter supplies the items; onCreateViewHolder inflates
 * item_downloaded_by_layout into a DownloadedByViewHolder, and onBindViewHolder fills it from the
 * User. The delete button's visibility comes from the shared edit-mode preference at bind time, so
 * a preference change shows only on rows bound after it.
 */
package org.syrivio.salahtime.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.pojo.User;
import org.syrivio.salahtime.utils.AppPreference;

import unnamed.PositionClickListener;

public class DownloadsAdapter extends FirestoreRecyclerAdapter<User, RecyclerView.ViewHolder> {

    protected DownloadsAdapter(FirestoreRecyclerOptions<User> options) {
        super(options);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DownloadedByViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_downloaded_by_layout, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, User model) {
        // The cast holds because onCreateViewHolder only ever returns a DownloadedByViewHolder.
        DownloadedByViewHolder viewHolder = (DownloadedByViewHolder) holder;
        // The delete button shows only while edit mode is enabled.
        if (!AppPreference.getInstance().getBoolean(AppPreference.Key.EDIT_MODE_ENABLE))
            viewHolder.deleteButton.setVisibility(View.GONE);
        else
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
        viewHolder.downloadedBy.setText(model.name);
        // The listener reads the row's position at click time.
        viewHolder.deleteButton.setOnClickListener(new PositionClickListener(this, viewHolder, 0));

    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView passes the position as viewType and
        // reuses a holder only for that same position.
        return position;
    }

    public static final class DownloadedByViewHolder extends RecyclerView.ViewHolder {
        public TextView downloadedBy;
        public Button deleteButton;

        public DownloadedByViewHolder(View itemView) {
            super(itemView);
            // Both views are looked up once per holder, so binding a row does no view searching.
            downloadedBy = itemView.findViewById(R.id.downloadedByTv);
            deleteButton = itemView.findViewById(R.id.deleteBtn);
        }
    }
}
