/*
 * Shows upcoming Juma entries from the Firestore "juma" collection in a list. onCreateView
 * inflates the layout and checks the network. Only when it is available does it build a query for
 * documents whose fridayDate is at or after the current moment, wrap that query in a
 * FirestoreArray that parses each document into a Juma, and pass it through
 * FirestoreRecyclerOptions to a JumaListAdapter. This fragment acts as the adapter's click
 * listener. The binding is assigned first because every later step reads it.
 */
package org.syrivio.salahtime.ui.juma_list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Filter;
import com.google.firebase.firestore.Query;

import java.util.Date;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.adapters.JumaListAdapter;
import org.syrivio.salahtime.model.Juma;
import org.syrivio.salahtime.utils.Utils;

import com.firebase.ui.firestore.ClassSnapshotParser;
import com.firebase.ui.firestore.FirestoreArray;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import unnamed.FragmentJumaListBinding;
import unnamed.JumaViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;

/*
Class: JumaListFragment
Description: Represents the fragment that lists Juma events.
Functionality:
  - onCreateView():   Creates the view for the fragment and, when the network is available, sets up the RecyclerView to display upcoming Juma events from Firestore.
*/
public final class JumaListFragment extends Fragment implements JumaListAdapter.JumaClickListener {
    /**
     * Assigned in onCreateView before any other use; each later read checks it for null and throws
     * an uninitialized-property exception if it is missing.
     */
    public FragmentJumaListBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        new ViewModelProvider(this).get(JumaViewModel.class);
        // Inflated with no parent and without attaching; the fragment framework attaches the
        // returned root view itself.
        FragmentJumaListBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_juma_list, null, false);

        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        this.binding = binding;
        // When offline, no layout manager or adapter is set, so the list stays empty, but the root
        // view is still returned.
        if (Utils.isNetworkAvailable(requireContext())) {
            Query collection = FirebaseFirestore.getInstance().collection("juma");
            // The cutoff is fixed at view creation; the query is not rebuilt as time passes while
            // the view lives.
            Date date = new Date();
            // Only Fridays from today onwards
            Filter filter = Filter.greaterThanOrEqualTo("fridayDate", date);
            Query query = collection.where(filter);
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            FirestoreArray<Juma> snapshots = new FirestoreArray<>(query, new ClassSnapshotParser<>(Juma.class));
            // Tying the options to the view's lifecycle owner lets the FirebaseUI adapter start
            // and stop listening to Firestore with the view, not with the fragment, which can
            // outlive its view.
            FirestoreRecyclerOptions<Juma> options = new FirestoreRecyclerOptions.Builder<Juma>().setSnapshotArray(snapshots).setLifecycleOwner(viewLifecycleOwner).build();
            FragmentJumaListBinding fixedSizeBinding = this.binding;
            if (fixedSizeBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bindJuma");
                throw null;
            }
            // Fixed size tells the RecyclerView that item changes do not alter its own size, so it
            // can skip full relayouts.
            fixedSizeBinding.recyclerView.setHasFixedSize(true);
            FragmentJumaListBinding layoutBinding = this.binding;
            if (layoutBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bindJuma");
                throw null;
            }
            RecyclerView recyclerView = layoutBinding.recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            FragmentJumaListBinding adapterBinding = this.binding;
            if (adapterBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bindJuma");
                throw null;
            }
            // The adapter gets the Firestore-backed options and this fragment as its
            // JumaClickListener.
            adapterBinding.recyclerView.setAdapter(new JumaListAdapter(options, this));
        }
        FragmentJumaListBinding rootBinding = this.binding;
        if (rootBinding != null) {
            return rootBinding.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("bindJuma");
        throw null;
    }
}
