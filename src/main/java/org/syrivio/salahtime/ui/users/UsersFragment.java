package org.syrivio.salahtime.ui.users;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.databinding.ViewDataBinding;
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

/**
 * Lists every user and switches a user's isActive flag between true and false.
 */
public final class UsersFragment extends Fragment implements UserRecyclerAdapter.UserActionListener {

    public static final int defaultIndex = 0;
    public UsersBinding binding;
    public AsmaUlHusnaViewModel viewModel;
    public UserRecyclerAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.viewModel = new ViewModelProvider(UsersFragment.this).get(AsmaUlHusnaViewModel.class);

        // attachToParent is false; the fragment adds the returned view itself.
        UsersBinding byId = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_users, container, false));
        binding = byId;
        loadUsers();
        UsersBinding usersBinding = binding;
        if (usersBinding != null) {
            SearchView searchView = usersBinding.searchView;
            if (searchView != null) {
                searchView.setOnQueryTextListener(new UserSearchListener(this));
            }
        }
        UsersBinding it = binding;
        if (it != null) {
            View view = it.totalUsersView;
            if (view != null) {
                view.setOnClickListener(new ClickDispatcher(this, 10));
            }
        }
        ViewDataBinding viewDataBinding = binding;
        View view2 = viewDataBinding.getRoot();
        return view2;
    }


    /**
     * The view model coroutine runs only when a view model exists. The Firestore lookup under
     * "cloud_token" for this uid always runs.
     */
    public final void saveCloudToken(String uid, boolean isCallActionEnabled) {
        AsmaUlHusnaViewModel ash = this.viewModel;
        if (ash != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(ash), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateActiveContinuation(ash, uid, isCallActionEnabled));
        }
        FirebaseFirestore.getInstance().collection("cloud_token").whereEqualTo("userId", uid).get().addOnCompleteListener(new SalahNotifyCallback(this, isCallActionEnabled, 1));
    }

    /**
     * Does nothing while viewModel is null. In the cached branch the progress dialog is dismissed
     * as soon as the coroutine is launched, not when the list arrives.
     */
    public final void loadUsers() {
        AsmaUlHusnaViewModel asmaUlHusnaViewModel = this.viewModel;
        if (asmaUlHusnaViewModel != null) {
            Context requireContext = requireContext();
            UsersLoadedCallback usersLoadedCallback = new UsersLoadedCallback();
            Utils.showProgressDialog(requireContext, null);
            AppPreference preference = AppPreference.Companion.getInstance();
            // users already cached locally are loaded from the view model, otherwise fetched from Firestore
            if (preference != null && preference.getBoolean(AppPreference.Key.UsersLoaded)) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(asmaUlHusnaViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadUsersContinuation(usersLoadedCallback, asmaUlHusnaViewModel));
                Utils.dismissProgressDialog(requireContext);
            } else if (Utils.isNetworkAvailable(requireContext)) {
                FirebaseFirestore.getInstance().collection("users").get().addOnCompleteListener(new LoadUsersCompleteListener(asmaUlHusnaViewModel, usersLoadedCallback, requireContext));
            } else {
                Utils.dismissProgressDialog(requireContext);
            }
        }
    }

    /**
     * Receives the loaded user list, updates the total label and sets up the recycler.
     */
    private final class UsersLoadedCallback extends Lambda implements Function1 {

        public UsersLoadedCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object p1) {
            List users = (List) p1;
            UsersBinding usersBinding = UsersFragment.this.binding;
            // For example, 12 users shows "Total Users 12".
            usersBinding.totalUsersView.setText(new StringBuilder("Total Users ").append(users.size()).toString());
            UsersFragment adapter;
            adapter = UsersFragment.this;
            adapter.requireContext();
            UsersFragment usersFragment = UsersFragment.this;

            // The list is cast to ArrayList, so callers must pass an ArrayList or a
            // ClassCastException is thrown.
            adapter.adapter = new UserRecyclerAdapter(usersFragment, (ArrayList) users);
            UsersFragment usersFragment2 = UsersFragment.this;
            LinearLayoutManager layoutManager = new LinearLayoutManager(usersFragment2.getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            UsersBinding usersBinding2 = UsersFragment.this.binding;
            usersBinding2.usersRecycler.setLayoutManager(layoutManager);
            UsersBinding usersBinding3 = UsersFragment.this.binding;
            usersBinding3.usersRecycler.setAdapter(UsersFragment.this.adapter);

            return Unit.INSTANCE;
        }
    }

    @Override
    public final void onFirstBind() {
        UsersBinding usersBinding = this.binding;
        // The shimmer is stopped before it is removed from the layout.
        usersBinding.shimmerLayout.stopShimmer();
        UsersBinding usersBinding2 = this.binding;
        usersBinding2.shimmerLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onCallClick(String docId) {
        DocumentReference documentReference = FirebaseFirestore.getInstance().collection("users").document(docId);
        Context ctx = requireContext();
        // The progress dialog is shown before the asynchronous update starts.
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
        UsersBinding usersBinding = this.binding;
        usersBinding.shimmerLayout.startShimmer();
    }

    @Override
    public final void onPause() {
        super.onPause();
        UsersBinding usersBinding = this.binding;
        usersBinding.shimmerLayout.stopShimmer();
    }

}
