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
import unnamed.ByteFormatter;
import unnamed.ClickDispatcher;
import unnamed.DispatcherProvider;
import unnamed.LambdaBase;
import unnamed.LoadUsersCompleteListener;
import unnamed.LoadUsersContinuation;
import unnamed.SalahNotifyCallback;
import unnamed.SaveCloudTokenContinuation;
import unnamed.ScopeUtils;
import unnamed.Strings;
import unnamed.UnaryFunction;
import unnamed.UnitResult;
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
            ByteFormatter.launch(ScopeUtils.viewModelScope(ash), DispatcherProvider.IO, new SaveCloudTokenContinuation(ash, uid, isCallActionEnabled, null), 2);
        }
        FirebaseFirestore.b().a("cloud_token").k("userId", uid).b().c(new SalahNotifyCallback(this, isCallActionEnabled, 1));
    }

    /**
     * Does nothing while viewModel is null. In the cached branch the progress dialog is dismissed
     * as soon as the coroutine is launched, not when the list arrives.
     */
    public final void loadUsers() {
        AsmaUlHusnaViewModel asmaUlHusnaViewModel = this.viewModel;
        if (asmaUlHusnaViewModel != null) {
            Context requireContext = o0();
            UsersLoadedCallback usersLoadedCallback = new UsersLoadedCallback();
            Utils.showProgressDialog(requireContext, null);
            AppPreference preference = AppPreference.Companion.getInstance();
            // users already cached locally are loaded from the view model, otherwise fetched from Firestore
            if (preference != null && preference.getBoolean(AppPreference.Key.UsersLoaded)) {
                ByteFormatter.launch(ScopeUtils.viewModelScope(asmaUlHusnaViewModel), null, new LoadUsersContinuation(usersLoadedCallback, asmaUlHusnaViewModel, null), 3);
                Utils.dismissProgressDialog(requireContext);
            } else if (Utils.isNetworkAvailable(requireContext)) {
                FirebaseFirestore.b().a("users").b().c(new LoadUsersCompleteListener(asmaUlHusnaViewModel, usersLoadedCallback, requireContext, 6));
            }
        }
    }

    /**
     * Receives the loaded user list, updates the total label and sets up the recycler.
     */
    private final class UsersLoadedCallback extends LambdaBase implements UnaryFunction {

        public UsersLoadedCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object p1) {
            List users = (List) p1;
            UsersBinding usersBinding = UsersFragment.this.binding;
            // For example, 12 users shows "Total Users 12".
            usersBinding.totalUsersView.setText(Strings.newBuilder("Total Users ").append(users.size()).toString());
            UsersFragment adapter;
            adapter = UsersFragment.this;
            adapter.o0();
            UsersFragment usersFragment = UsersFragment.this;

            // The list is cast to ArrayList, so callers must pass an ArrayList or a
            // ClassCastException is thrown.
            adapter.adapter = new UserRecyclerAdapter(usersFragment, (ArrayList) users);
            UsersFragment usersFragment2 = UsersFragment.this;
            usersFragment2.p();
            LinearLayoutManager layoutManager = new LinearLayoutManager(1);
            layoutManager.j1(1);
            UsersBinding usersBinding2 = UsersFragment.this.binding;
            usersBinding2.usersRecycler.setLayoutManager(layoutManager);
            UsersBinding usersBinding3 = UsersFragment.this.binding;
            usersBinding3.usersRecycler.setAdapter(UsersFragment.this.adapter);

            return UnitResult.INSTANCE;
        }
    }

    @Override
    public final void onFirstBind() {
        UsersBinding usersBinding = this.binding;
        // The shimmer is stopped before it is removed from the layout.
        usersBinding.shimmerLayout.e();
        UsersBinding usersBinding2 = this.binding;
        usersBinding2.shimmerLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onCallClick(String docId) {
        DocumentReference documentReference = FirebaseFirestore.b().a("users").n(docId);
        Context ctx = o0();
        // The progress dialog is shown before the asynchronous update starts.
        Utils.showProgressDialog(ctx, "Please wait");
        documentReference.f("isActive", false).c(new UpdateCompleteListener(this, docId, 0)).f(new UpdateFailureListener(this, 0));
    }

    @Override
    public final void onPhoneClick(String docId) {
        DocumentReference documentReference = FirebaseFirestore.b().a("users").n(docId);
        Context ctx = o0();
        Utils.showProgressDialog(ctx, "Please wait");
        documentReference.f("isActive", true).c(new UpdateCompleteListener(this, docId, 1)).f(new UpdateFailureListener(this, 1));
    }

    @Override
    public final void d0() {
        V = true;
        UsersBinding usersBinding = this.binding;
        usersBinding.shimmerLayout.d();
    }

    @Override
    public final void a0() {
        V = true;
        UsersBinding usersBinding = this.binding;
        usersBinding.shimmerLayout.e();
    }

}
