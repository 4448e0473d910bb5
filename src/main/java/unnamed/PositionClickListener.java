/*
 * Handles a click on a RecyclerView row by looking up that row's item in one of four adapters and
 * acting on it. Depending on the adapter, it deletes a Firestore document, reports a nearby masjid
 * to a callback, runs a pin task for a transaction, or navigates to a topic. The kind field, fixed
 * at construction, chooses both the adapter cast and the action.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.firestore.FirestoreRecyclerAdapter;

import java.util.HashMap;
import java.util.Objects;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.adapters.DownloadsAdapter;
import org.syrivio.salahtime.adapters.TopicAdapter;
import org.syrivio.salahtime.database.entities.PinUserTransaction;
import org.syrivio.salahtime.ui.topic.TopicFragment;

/**
 * A simple {@link View.OnClickListener}
 */
public final class PositionClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final RecyclerView.Adapter target;

    /**
     * kind picks the adapter type target must be: 0 downloads, 1 nearby masjids, 2 pinned
     * transactions, else topics. A mismatched adapter throws ClassCastException. The row's
     * position is read from holder at click time.
     */
    public PositionClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int kind) {
          this.kind = kind;
          this.target = adapter;
          this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The position is read on each click rather than when the row is bound, so the row's
        // current position within its adapter is used even after items move.
        int position = holder.getBindingAdapterPosition();
        switch (kind) {
          case 0:
            FirestoreRecyclerAdapter adapter = (DownloadsAdapter) target;
            // The delete button of a row removes that row's document.
            adapter.getSnapshots().getSnapshot(position).getReference().delete();
            break;
          case 1:
            NearByMasjidAdapter nearbyMasjidsAdapter = (NearByMasjidAdapter) target;
            // The masjid at that position in the queried list is handed to the adapter's onClick
            // function.
            nearbyMasjidsAdapter.onClick.invoke(nearbyMasjidsAdapter.nearByMasjidsQueried.get(position));
            break;
          case 2:
            PinnedTransactionsAdapter pinnedAdapter = (PinnedTransactionsAdapter) target;
            PinnedTransactionsAdapter.OnPinClickListener pinListener = pinnedAdapter.listener;
            PinUserTransaction transaction = pinnedAdapter.transactions.get(position);
            // The listener must be a PinnedTransactionClickHandler, and its host's pinStore must
            // be non-null, or requireNonNull throws before the task starts.
            TransactionManager pinStore = ((PinnedTransactionClickHandler) pinListener).host.pinStore;
            Objects.requireNonNull(pinStore);
            new PinTransactionTask(pinStore, transaction).execute(new Void[0]);
            break;
          default:
            TopicAdapter topicAdapter = (TopicAdapter) target;
            TopicAdapter.TopicListener topicListener = topicAdapter.fragment;
            String topicId = topicAdapter.getSnapshots().getSnapshot(position).getId();
            TopicFragment fragment = (TopicFragment) topicListener;
            Objects.requireNonNull(fragment);
            HashMap<String, Object> arguments = new HashMap<>();
            // A null document id throws here, before any navigation happens.
            if (topicId == null) {
              throw new IllegalArgumentException("Argument \"topicId\" is marked as non-null but was passed a null value.");
            }
            arguments.put("topicId", topicId);
            // The controller is found from the fragment's binding root view, so the fragment's
            // view binding must already exist.
            NavController navController = Navigation.findNavController(fragment.binding.getRoot());
            Bundle bundle = new Bundle();
            // This is always true after the put above, and the id reaches the destination as the
            // topicId string argument.
            if (arguments.containsKey("topicId")) {
              bundle.putString("topicId", (String) arguments.get("topicId"));
            }
            navController.navigate(R.id.action_nav_home_to_nav_reference, bundle, null);
            break;
       }
    }

    public final int kind;
}
