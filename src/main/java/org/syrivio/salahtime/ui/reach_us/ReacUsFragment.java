/*
 * Shows the reach-us screen: it inflates the bound layout, underlines the link text and hands the
 * link's clicks to a ClickDispatcher built with this fragment and the value 9.
 */
package org.syrivio.salahtime.ui.reach_us;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import org.syrivio.salahtime.R;

import unnamed.ClickDispatcher;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ReachUsBinding;
import unnamed.ReachUsViewModel;

public final class ReacUsFragment extends Fragment {
    public ReachUsBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        ReachUsViewModel viewModel = new ViewModelProvider(this).get(ReachUsViewModel.class);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.reach_us_fragment, null, false);

        // OR-ing the flag adds the underline while keeping the paint flags the view already has.
        binding.link.setPaintFlags(binding.link.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.link.setOnClickListener(new ClickDispatcher(this, 9));

        return binding.getRoot();
    }

}
