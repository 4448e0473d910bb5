/*
 * Lists masjids and lets the user change a masjid's status. onCreateView gets the
 * MasjidListViewModel, inflates the binding, attaches a search listener, calls loadMasjids and
 * wires the add and refresh buttons. loadMasjids shows a progress dialog and launches a coroutine
 * in the view model's scope that hands the list to a callback, which replaces the masjids field
 * and builds a fresh adapter and layout manager. updateMasjidStatus writes a changed masjid back
 * to the "masjids" collection. notifyUpdateProgress closes the dialog and shows a toast when the
 * last report of a batch arrives.
 */
package org.syrivio.salahtime.ui.masjid_list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.model.Masjid;
import org.syrivio.salahtime.utils.Utils;

import kotlinx.coroutines.BuildersKt;
import unnamed.FragmentMasjidListBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LoadMasjidsCoroutine;
import unnamed.MasjidClickHandler;
import unnamed.MasjidMapClickHandler;
import unnamed.MasjidListAdapter;
import unnamed.MasjidListClickListener;
import unnamed.MasjidListFailureCallback;
import unnamed.MasjidListViewModel;
import unnamed.MasjidStatusChangeHandler;
import unnamed.MasjidUpdateSuccessListener;
import unnamed.SearchQueryListener;
import kotlin.Unit;

/*
Class: MasjidListFragment
Description: Represents the fragment that lists and manages masjids.
Functionality:
  - onCreateView(): Creates the view for the fragment, loads the masjids, handles search queries, and sets up the click listeners of the two buttons.
  - loadMasjids(): Loads masjids from the ViewModel and displays them in the RecyclerView.
  - updateMasjidStatus(): Updates the status of a specific masjid in Firestore.
  - notifyUpdateProgress(): Notifies about the progress of updating prayer times for masjids and shows a toast when all are updated.
*/
public final class MasjidListFragment extends Fragment {


    /**
     * Assigned in onCreateView; the load callback reads it later, so it must be set before
     * loadMasjids is called.
     */
    public FragmentMasjidListBinding binding;
    /**
     * Null until onCreateView runs; while it is null, loadMasjids does nothing.
     */
    public MasjidListViewModel viewModel;
    /**
     * Starts empty and is replaced, not refilled, each time a load succeeds.
     */
    public ArrayList<Masjid> masjids = new ArrayList<>();
    /**
     * Built anew on every successful load; reading it before the first load throws an
     * uninitialized-property exception.
     */
    public MasjidListAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Obtained before loadMasjids runs, because that method skips loading while viewModel is
        // null.
        viewModel = new ViewModelProvider(this).get(MasjidListViewModel.class);
        FragmentMasjidListBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_masjid_list, null, false);

        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        this.binding = binding;
        this.binding.searchView.setOnQueryTextListener(new SearchQueryListener(this));
        // Called after binding is assigned, because the success callback sets the layout manager
        // and adapter on its RecyclerView.
        loadMasjids();

        FragmentMasjidListBinding addBinding = this.binding;
        if (addBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindMasjid");
            throw null;
        }
        addBinding.addButton.setOnClickListener(new MasjidListClickListener(this, 0));

        FragmentMasjidListBinding refreshBinding = this.binding;
        if (refreshBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindMasjid");
            throw null;
        }
        refreshBinding.refreshButton.setOnClickListener(new MasjidListClickListener(this, 1));

        FragmentMasjidListBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindMasjid");
            throw null;
        }
        View root = rootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "bindMasjid.root");
        return root;
    }

    /*
    Notifies the progress of updating prayer times for masjids and shows a toast when all are updated.
    */
    public final void notifyUpdateProgress(int count, int resultCount, int total) {
        // Acts only on the report whose count is one below resultCount. With resultCount 5, only
        // count 4 matches: it dismisses the dialog and puts total into the toast text.
        if (count == resultCount - 1) {
            Utils.dismissProgressDialog(getActivity());
            Utils.showTastyToast(requireContext(), total + " Masjid last updated on 10 days before", 4);
        }
    }

    /*
    Updates the status of a specific masjid in Firestore.
    */
    public final void updateMasjidStatus(String status, Masjid masjid) {
        // Offline, the method returns before showing a dialog or changing the masjid, so the call
        // has no visible effect.
        if (!Utils.isNetworkAvailable(requireContext())) {
            return;
        }

        Utils.showProgressDialog(requireContext(), null);

        // The passed masjid is changed in place before the write, so the caller's object holds the
        // new status and an id of 0 even if the write fails.
        masjid.setStatus(status);
        masjid.setId(0);
        // set replaces the whole document at the masjid's docId with the object's fields; the
        // success listener is built with the masjid and the new status.
        FirebaseFirestore.getInstance().collection("masjids").document(masjid.getDocId()).set(masjid).addOnSuccessListener(new MasjidUpdateSuccessListener(this, masjid, status, 7)).addOnFailureListener(new MasjidListFailureCallback(this, 0));
    }

    /*
    Loads masjids from the ViewModel and displays them in the RecyclerView.
    */
    public final void loadMasjids() {
        MasjidListViewModel masjidListViewModel = viewModel;
        if (masjidListViewModel != null) {
            Context context = requireContext();
            // Runs when the coroutine delivers a list; each call builds a new adapter and layout
            // manager rather than updating the existing ones.
            Function1<ArrayList<Masjid>, Unit> onSuccess = new Function1<ArrayList<Masjid>, Unit>() {

                @Override
                public Unit invoke(ArrayList<Masjid> masjids) {
                    Intrinsics.checkNotNullParameter(masjids, "it");
                    // The previously held list is emptied, then the field is pointed at the
                    // delivered list.
                    MasjidListFragment.this.masjids.clear();
                    MasjidListFragment.this.masjids = masjids;
                    // The adapter receives the delivered list and three handler objects, each
                    // constructed with this fragment.
                    MasjidListFragment.this.adapter = new MasjidListAdapter(masjids, new MasjidClickHandler(MasjidListFragment.this), new MasjidMapClickHandler(MasjidListFragment.this), new MasjidStatusChangeHandler(MasjidListFragment.this));
                    LinearLayoutManager manager = new LinearLayoutManager(MasjidListFragment.this.getContext());
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    FragmentMasjidListBinding layoutBinding = MasjidListFragment.this.binding;
                    if (layoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindMasjid");
                        throw null;
                    }
                    layoutBinding.recyclerView.setLayoutManager(manager);
                    FragmentMasjidListBinding adapterBinding = MasjidListFragment.this.binding;
                    if (adapterBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindMasjid");
                        throw null;
                    }
                    RecyclerView recyclerView = adapterBinding.recyclerView;
                    MasjidListAdapter masjidListAdapter = MasjidListFragment.this.adapter;
                    if (masjidListAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    recyclerView.setAdapter(masjidListAdapter);
                    return Unit.INSTANCE;
                }
            };
            // The dialog is shown before the launch; this method does not dismiss it.
            Utils.showProgressDialog(context, null);
            // Launched in the view model's scope, so the load is cancelled when the view model is
            // cleared, not when the view is destroyed.
            BuildersKt.launch(ViewModelKt.getViewModelScope(masjidListViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMasjidsCoroutine(onSuccess, context, masjidListViewModel));
        }
    }

}
