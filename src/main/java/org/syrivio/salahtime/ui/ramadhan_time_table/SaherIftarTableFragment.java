/*
 * Shows the fasting timetable. The fragment inflates its bound layout, titles the action bar with
 * the current Hijri month, shows a progress dialog and launches TimingsLoader in the view model's
 * coroutine scope. When the loader hands back the timings list, the local callback rewrites each
 * entry's Fajr, Maghrib and date for display. It then sets an adapter and a vertical layout
 * manager on the bound RecyclerView and dismisses the dialog. On devices below API 26 none of this
 * runs, and the layout is returned with no list.
 */
package org.syrivio.salahtime.ui.ramadhan_time_table;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.model.Timings;
import org.syrivio.salahtime.utils.Utils;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.RamadhanBinding;
import unnamed.Strings;
import unnamed.TimingsAdapter;
import unnamed.TimingsLoader;
import unnamed.TimingsMode;
import unnamed.TimingsViewModel;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class SaherIftarTableFragment extends Fragment {
    /**
     * Held in a field because the callback fills its RecyclerView after onCreateView has already
     * returned.
     */
    public RamadhanBinding ramadhanBinding;
    public TimingsViewModel viewModel;
    public TimingsAdapter timingsAdapter;




    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");


        // Scoped to this fragment, so the load runs in this view model's scope, which is cancelled
        // when the view model is cleared.
        viewModel = new ViewModelProvider(this).get(TimingsViewModel.class);
        ramadhanBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_ramadhan, null, false);

        // The title, the dialog and the load all sit behind this API 26 check; below it the list
        // stays empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The cast requires the fragment to be hosted by an AppCompatActivity.
            ActionBar actionBar = ((AppCompatActivity) requireContext()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(new StringBuilder("Fasting ").append(Utils.INSTANCE.getCurrentHijriMonthName()).toString());
            }

            Utils.showProgressDialog(requireContext(), null);

            // Formats the loaded timings and shows them in the list
            final class TimingsCallback extends Lambda implements Function1 {
                public TimingsCallback() {
                    // Arity 1: the loader invokes it with a single list argument.
                    super(1);
                }

                @Override
                public final Object invoke(Object o) {
                    // Bridges the untyped Function1 call to the typed overload below and gives
                    // Kotlin callers Unit back.
                    invoke((ArrayList) o);
                    return Unit.INSTANCE;
                }

                public final void invoke(ArrayList list) {
                    Intrinsics.checkNotNullParameter(list, "it");

                    // Each Timings object is changed in place, so the list given to the adapter
                    // already holds display strings; null entries are skipped here but stay in the
                    // list and reach the adapter.
                    for(Timings timings : (ArrayList<Timings>)list) {
                        if (timings != null) {
                            timings.setFajr(Utils.INSTANCE.convertTimeTo12Hours(timings.getFajr()));
                        }

                        if (timings != null) {
                            timings.setMaghrib(Utils.INSTANCE.convertTimeTo12Hours(timings.getMaghrib()));
                        }

                        if (timings != null) {
                            Utils utils = Utils.INSTANCE;
                            // Parses the stored date as day-month-year with a numeric month and
                            // writes it back as the day plus a short month name.
                            timings.setTimeDate(utils.getStrFromDate(utils.getDateFromString(timings.getTimeDate(), "dd-MM-yyyy"), "dd-MMM"));
                        }
                    }

                    timingsAdapter = new TimingsAdapter(SaherIftarTableFragment.this.requireContext(), list, TimingsMode.DEFAULT);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(SaherIftarTableFragment.this.getActivity());
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    ramadhanBinding.recyclerView.setLayoutManager(layoutManager);
                    ramadhanBinding.recyclerView.setAdapter(timingsAdapter);
                    // The dialog opened before the launch is dismissed only here, after the
                    // adapter is attached.
                    Utils.dismissProgressDialog(SaherIftarTableFragment.this.requireContext());
                }
            }


            TimingsViewModel timingsViewModel = this.viewModel;
            if (timingsViewModel != null) {
                TimingsCallback callback = new TimingsCallback();
                // With DEFAULT start the loader is scheduled at once; onCreateView returns the
                // root before the list arrives.
                BuildersKt.launch(ViewModelKt.getViewModelScope(timingsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TimingsLoader(callback,timingsViewModel));
            }
        }

        return this.ramadhanBinding.getRoot();
    }

}
