/*
 * Builds the tap-count screen. It gets a TapCountViewModel scoped to this fragment, inflates the
 * data-bound layout and gives the view model to the binding. It then registers a TapCountObserver
 * on the view model's tapCount, tied to the view's lifecycle.
 */
package org.syrivio.salahtime.ui.tap_count_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import org.syrivio.salahtime.R;

import androidx.databinding.DataBindingUtil;
import unnamed.TapCountBinding;
import unnamed.TapCountObserver;
import unnamed.TapCountViewModel;

public class TapCountFragment extends Fragment {

    public TapCountViewModel viewModel;
    public TapCountBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ViewModelProvider(this) returns the same instance across configuration changes while
        // this fragment lives, so tapCount keeps its value through a rotation.
        viewModel = new ViewModelProvider(this).get(TapCountViewModel.class);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_tap_count, container, false);
        binding.setViewModel(viewModel);
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.setLifecycleOwner(this);
        viewModel.tapCount.observe(getViewLifecycleOwner(), new TapCountObserver(this, 24));
        return binding.getRoot();
    }

}
