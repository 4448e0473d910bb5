/*
 * Lists documents from the Firestore topic collection in a RecyclerView through a
 * FirebaseUI-backed TopicAdapter. The query depends on the role and flags stored in AppPreference.
 * A shimmer placeholder animates while the fragment is resumed until hideShimmer removes it. The
 * add button navigates to the add-topic screen only for logged-in, active users. The retry view
 * hides itself and calls loadTopics again, the same method onCreateView uses.
 */
package org.syrivio.salahtime.ui.topic;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.adapters.TopicAdapter;
import org.syrivio.salahtime.model.Topic;
import org.syrivio.salahtime.utils.AppPreference;
import org.syrivio.salahtime.utils.Utils;

import androidx.databinding.DataBindingUtil;
import com.firebase.ui.firestore.FirestoreArray;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;
import unnamed.TopicBinding;
import com.firebase.ui.firestore.ClassSnapshotParser;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import unnamed.TopicViewModel;

public class TopicFragment extends Fragment implements TopicAdapter.TopicListener, View.OnClickListener {

    public TopicBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        TopicViewModel viewModel = new ViewModelProvider(this).get(TopicViewModel.class);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_topic, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.addTopicButton.setOnClickListener(this);
        binding.retryView.setOnClickListener(this);
        loadTopics();
        return binding.getRoot();
    }


    /**
     * Once the layout is GONE, onResume still restarts the animation, but nothing is visible.
     */
    public final void hideShimmer() {
        binding.shimmerLayout.stopShimmer();
        binding.shimmerLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The shimmer runs only between onResume and onPause.
        binding.shimmerLayout.startShimmer();
    }

    @Override
    public final void onPause() {
        super.onPause();
        binding.shimmerLayout.stopShimmer();
    }

    @Override
    public final void onClick(View source) {
        if (binding.addTopicButton == source) {
            // The message depends only on login. A logged-in user who reaches the else branch must
            // be inactive and is told to wait for approval; a logged-out user is told to sign in.
            String msg = AppPreference.getInstance().getBoolean(AppPreference.Key.IS_LOGIN)
                    ? "Please try later! your details verifying by admin once done u able to create topic"
                    : "Please login/signup to add topic";
            if (AppPreference.getInstance().getBoolean(AppPreference.Key.IS_LOGIN) && AppPreference.getInstance().getBoolean(AppPreference.Key.IS_ACTIVE)) {
                Navigation.findNavController(binding.getRoot()).navigate(new ActionOnlyNavDirections(R.id.action_nav_home_to_nav_add_topic));
            } else {
                Utils.showTastyToast(getActivity(), msg, 3);
            }
        } else if (binding.retryView == source) {
            binding.retryView.setVisibility(View.GONE);
            loadTopics();
        }
    }

    public final void loadTopics() {

        // With no network, it returns before building a query or touching the recycler.
        if (!Utils.isNetworkAvailable(getActivity())) {
            return;
        }
        // The comparisons ignore case, so "Admin" counts as admin. The user branch reads the
        // current Firebase user's uid, so that branch needs a signed-in user.
        String role = AppPreference.getInstance().getString(AppPreference.Key.ROLE);
        FirebaseFirestore
                db = FirebaseFirestore.getInstance();
        // admins see every topic, active users their own, everyone else only approved ones
        Query query = role.equalsIgnoreCase("admin") ? db.collection("topic") :
                AppPreference.getInstance().getString(AppPreference.Key.ROLE).equalsIgnoreCase("user") && AppPreference.getInstance().getBoolean(AppPreference.Key.IS_ACTIVE) ?
                        db.collection("topic").whereEqualTo("userId", FirebaseAuth.getInstance().getCurrentUser().getUid()) :
                        db.collection("topic").whereEqualTo("isApproved", true);
        FirestoreArray<Topic> snapshots = new FirestoreArray<>(query, new ClassSnapshotParser<>(Topic.class));
        // With the view lifecycle owner set, FirebaseUI starts and stops listening to the query
        // along with the view, so no manual start or stop calls are needed.
        FirestoreRecyclerOptions<Topic> topicOptions = new FirestoreRecyclerOptions.Builder<Topic>().setSnapshotArray(snapshots).setLifecycleOwner(getViewLifecycleOwner()).build();
        Log.d("TopicFragment", "getTopics: " + topicOptions.getSnapshots().size());
        TopicAdapter topicAdapter = new TopicAdapter(topicOptions, this, getActivity());
        // Fixed size tells RecyclerView that item changes won't resize the recycler itself, which
        // saves a full relayout on each update.
        binding.topicsRecycler.setHasFixedSize(true);
        binding.topicsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each call builds a new query and adapter and replaces the one already on the recycler.
        binding.topicsRecycler.setAdapter(topicAdapter);

    }
}
