/*
 * Shows a live Firestore query of Topic records and drives the loading and empty states of the
 * screen that owns it. The listener passed in must be a TopicFragment, because onDataChanged,
 * onBindViewHolder and onError cast it to reach its shimmer and empty view. Binding a row first
 * writes display fields onto the Topic itself, then hands it to the item binding; signed-in users
 * also see the creator and a status view whose background follows the status.
 */
package org.syrivio.salahtime.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestoreException;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.model.Topic;
import org.syrivio.salahtime.ui.topic.TopicFragment;
import org.syrivio.salahtime.utils.AppPreference;
import org.syrivio.salahtime.utils.Utils;

import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import androidx.databinding.DataBindingUtil;
import unnamed.ItemTopicLayoutBinding;
import unnamed.PositionClickListener;

public class TopicAdapter extends FirestoreRecyclerAdapter<Topic, RecyclerView.ViewHolder> {

    /**
     * Used only to load the status background drawables.
     */
    public final Context context;
    public TopicListener fragment;

    public TopicAdapter(FirestoreRecyclerOptions<Topic> options, TopicListener fragment, Context context) {
        super(options);
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void onDataChanged() {
        // A nonempty result hides the empty view, and binding row 0 hides the shimmer; an empty
        // result must hide the shimmer and show the empty view.
        if (getItemCount() > 0) {
            ((TopicFragment) fragment).binding.emptyView.setVisibility(View.GONE);
        } else {
            ((TopicFragment) fragment).hideShimmer();
            ((TopicFragment) fragment).binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopicViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_topic_layout, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, Topic model) {
        TopicViewHolder viewHolder = (TopicViewHolder) holder;
        // Binding the first row means data has arrived, so the loading shimmer is hidden here as
        // well as in onDataChanged for the empty case.
        if (position == 0) ((TopicFragment) fragment).hideShimmer();

        // Derived fields are written onto the model before setModel so the binding sees them;
        // createdOnStr comes from the server timestamp createdOn.
        model.createdOnStr = Utils.getddMMyyyyFromServerStamp(model.createdOn);
        // A null status becomes "NA" so the equalsIgnoreCase checks below never run on null.
        model.status = model.status != null ? model.status : "NA";
        viewHolder.binding.setModel(model);
        // When not signed in, the status and creator views keep whatever visibility the layout or
        // an earlier bind gave them.
        if (AppPreference.getInstance().getBoolean(AppPreference.Key.IS_LOGIN)) {
            viewHolder.binding.statusView.setVisibility(View.VISIBLE);
            viewHolder.binding.createdByView.setVisibility(View.VISIBLE);
            // The creator reads "You" only when someone is signed in to Firebase and the topic's
            // userId equals their uid; a null userId falls back to the createdBy name.
            if (FirebaseAuth.getInstance().getUid() != null
                    && model.userId != null && model.userId.equals(FirebaseAuth.getInstance().getUid()))
                viewHolder.binding.createdByView.setText("Created by: You");
            else
                viewHolder.binding.createdByView.setText("Created by: " + model.createdBy);
            // Matching ignores case. Any other status, including "NA", has no background.
            if (model.status.equalsIgnoreCase("approved")) {
                viewHolder.binding.statusView.setBackground(context.getResources().getDrawable(R.drawable.green_status_bg));
            } else if (model.status.equalsIgnoreCase("in progress")) {
                viewHolder.binding.statusView.setBackground(context.getResources().getDrawable(R.drawable.inprogress_status_bg));
            } else if (model.status.equalsIgnoreCase("rejected")) {
                viewHolder.binding.statusView.setBackground(context.getResources().getDrawable(R.drawable.reject_status_bg));
            } else {
                // Clearing the background matters when a holder is rebound, since it would
                // otherwise keep an earlier status's drawable.
                viewHolder.binding.statusView.setBackground(null);
            }
        }
        viewHolder.binding.topicLayout.setOnClickListener(new PositionClickListener(this, viewHolder, 3));
    }

    @Override
    public final void onError(FirebaseFirestoreException error) {
        // The superclass handling runs first; hiding the shimmer afterwards keeps the loading
        // state from staying up when the query fails.
        super.onError(error);
        Log.d("TopicAdapter", "onError: " + error.getMessage());
        error.printStackTrace();
        ((TopicFragment) fragment).hideShimmer();

    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    public interface TopicListener {
    }

    public static final class TopicViewHolder extends RecyclerView.ViewHolder {
        public ItemTopicLayoutBinding binding;

        public TopicViewHolder(ItemTopicLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
