/*
 * Shows users in a RecyclerView under a total count. loadUsers takes them either from the view
 * model, when AppPreference marks them as already loaded, or from the Firestore users collection.
 * Both paths hand the list to UsersLoadedCallback, which builds the adapter. The adapter calls
 * back through UserActionListener: onCallClick and onPhoneClick set a user's isActive flag.
 * saveCloudToken starts a view-model coroutine and queries cloud_token for the given user. A
 * shimmer animates while the fragment is resumed until onFirstBind hides it.
 */
package org.syrivio.salahtime.ui.users;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.utils.AppPreference;
import org.syrivio.salahtime.utils.Utils;

import unnamed.AsmaUlHusnaViewModel;
import androidx.databinding.DataBindingUtil;
import kotlinx.coroutines.BuildersKt;
import unnamed.ClickDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Lambda;
import unnamed.LoadUsersCompleteListener;
import unnamed.LoadUsersContinuation;
import unnamed.SalahNotifyCallback;
import unnamed.UpdateActiveContinuation;
import androidx.lifecycle.ViewModelKt;
import unnamed.Strings;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import unnamed.UpdateCompleteListener;
import unnamed.UpdateFailureListener;
import unnamed.UserRecyclerAdapter;
import unnamed.UserSearchListener;
import unnamed.UsersBinding;

public final class UsersFragment extends Fragment implements UserRecyclerAdapter.UserActionListener {

    public UsersBinding binding;
    public AsmaUlHusnaViewModel viewModel;
    /**
     * Null until the first load reaches UsersLoadedCallback; replaced on every later load.
     */
    public UserRecyclerAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // viewModel must be set before loadUsers runs, because loadUsers does nothing when it is
        // null.
        this.viewModel = new ViewModelProvider(UsersFragment.this).get(AsmaUlHusnaViewModel.class);

        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_users, container, false));
        // binding is assigned before loadUsers because UsersLoadedCallback writes to it when the
        // results arrive.
        loadUsers();
        UsersBinding searchBinding = binding;
        if (searchBinding != null) {
            SearchView searchView = searchBinding.searchView;
            if (searchView != null) {
                searchView.setOnQueryTextListener(new UserSearchListener(this));
            }
        }
        UsersBinding clickBinding = binding;
        if (clickBinding != null) {
            View totalUsersView = clickBinding.totalUsersView;
            if (totalUsersView != null) {
                totalUsersView.setOnClickListener(new ClickDispatcher(this, 10));
            }
        }
        return binding.getRoot();
    }


    /**
     * Runs two independent steps. The first launches UpdateActiveContinuation on the IO dispatcher
     * in the view model's scope, and is skipped when viewModel is null. The second queries
     * cloud_token documents whose userId equals uid, and SalahNotifyCallback handles the result.
     * Neither step waits for the other.
     */
    public final void saveCloudToken(String uid, boolean isCallActionEnabled) {
        AsmaUlHusnaViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateActiveContinuation(viewModel, uid, isCallActionEnabled));
        }
        FirebaseFirestore.getInstance().collection("cloud_token").whereEqualTo("userId", uid).get().addOnCompleteListener(new SalahNotifyCallback(this, isCallActionEnabled, 1));
    }

    public final void loadUsers() {
        AsmaUlHusnaViewModel asmaUlHusnaViewModel = this.viewModel;
        if (asmaUlHusnaViewModel != null) {
            Context context = requireContext();
            UsersLoadedCallback usersLoadedCallback = new UsersLoadedCallback();
            // This method closes the dialog on the cached and offline paths. On the Firestore path
            // it leaves the dialog open and passes the context to LoadUsersCompleteListener.
            Utils.showProgressDialog(context, null);
            AppPreference preference = AppPreference.Companion.getInstance();
            // users already cached locally are loaded from the view model, otherwise fetched from Firestore
            if (preference != null && preference.getBoolean(AppPreference.Key.UsersLoaded)) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(asmaUlHusnaViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadUsersContinuation(usersLoadedCallback, asmaUlHusnaViewModel));
                // launch returns at once, so the dialog closes right after the coroutine starts,
                // not when the users arrive.
                Utils.dismissProgressDialog(context);
            } else if (Utils.isNetworkAvailable(context)) {
                FirebaseFirestore.getInstance().collection("users").get().addOnCompleteListener(new LoadUsersCompleteListener(asmaUlHusnaViewModel, usersLoadedCallback, context));
            } else {
                // When offline with nothing cached, the callback never runs and the recycler gets
                // no adapter.
                Utils.dismissProgressDialog(context);
            }
        }
    }

    /**
     * Receives the loaded users as an Object, sets the count label and installs a new adapter. For
     * example, a list of 12 users sets the label to "Total Users 12". super(1) declares a
     * single-argument function.
     */
    private final class UsersLoadedCallback extends Lambda implements Function1 {

        public UsersLoadedCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object p1) {
            List users = (List) p1;
            UsersFragment.this.binding.totalUsersView.setText(new StringBuilder("Total Users ").append(users.size()).toString());
            UsersFragment fragment;
            fragment = UsersFragment.this;
            // requireContext throws IllegalStateException when the fragment is no longer attached,
            // so a late result stops here before an adapter is built.
            fragment.requireContext();

            // The list must be an ArrayList; any other List type makes this cast throw
            // ClassCastException.
            fragment.adapter = new UserRecyclerAdapter(fragment, (ArrayList) users);
            LinearLayoutManager layoutManager = new LinearLayoutManager(UsersFragment.this.getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            UsersFragment.this.binding.usersRecycler.setLayoutManager(layoutManager);
            UsersFragment.this.binding.usersRecycler.setAdapter(UsersFragment.this.adapter);

            return Unit.INSTANCE;
        }
    }

    @Override
    public final void onFirstBind() {
        // After the layout is GONE, onResume still restarts the animation, but nothing is visible.
        this.binding.shimmerLayout.stopShimmer();
        this.binding.shimmerLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onCallClick(String docId) {
        DocumentReference documentReference = FirebaseFirestore.getInstance().collection("users").document(docId);
        Context ctx = requireContext();
        Utils.showProgressDialog(ctx, "Please wait");
        documentReference.update("isActive", false).addOnCompleteListener(new UpdateCompleteListener(this, docId, 0)).addOnFailureListener(new UpdateFailureListener(this, 0));
    }

    @Override
    public final void onPhoneClick(String docId) {
        DocumentReference documentReference = FirebaseFirestore.getInstance().collection("users").document(docId);
        Context ctx = requireContext();
        Utils.showProgressDialog(ctx, "Please wait");
        documentReference.update("isActive", true).addOnCompleteListener(new UpdateCompleteListener(this, docId, 1)).addOnFailureListener(new UpdateFailureListener(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The shimmer animates only while the fragment is resumed; onPause stops it.
        this.binding.shimmerLayout.startShimmer();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.binding.shimmerLayout.stopShimmer();
    }

}
