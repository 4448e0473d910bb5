package org.syrivio.salahtime.ui.pin_money;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import unnamed.AddUserBinding;
import unnamed.FeedbackClickListener;
import unnamed.PinActionHandler;
import unnamed.PinLayoutHelper;
import unnamed.PinMoneyAdapter;
import unnamed.PinMoneyBinding;
import unnamed.PinMoneyViewModel;
import unnamed.PinsObserver;
import unnamed.TotalObserver;

/**
 * Pin money screen; listens for its own add-button clicks and serves as the PinActionHandler
 * callback.
 */
public class PinMoneyFragment extends Fragment implements View.OnClickListener,
        PinActionHandler.Callback {
    //UI Section
    public PinMoneyBinding binding;
    public AddUserBinding addUserBinding;

    //Model Section
    public PinMoneyViewModel viewModel;
    public PinMoneyAdapter pinAdapter;

    public PinMoneyFragment() {
        new ArrayList<>();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with a null parent and attachToParent false; the fragment manager attaches the
        // returned root.
        binding = DataBindingUtil.inflate(getLayoutInflater(),
                org.syrivio.salahtime.R.layout.fragment_pinmoney, null, false);
        binding.addButton.setOnClickListener(this);

        new PinLayoutHelper(getActivity(), 12);

        viewModel = new PinMoneyViewModel(getActivity());
        pinAdapter = new PinMoneyAdapter(getActivity());
        // Both observers use the activity as lifecycle owner, so they stay active until the
        // activity is destroyed, not just while this fragment's view exists.
        viewModel.database.pinDao().getPins().observe(getActivity(), new PinsObserver(this));
        viewModel.database.pinDao().getTotalParamsLiveData().observe(getActivity(), new TotalObserver(this));

        return binding.getRoot();
    }

    @Override
    public final void onClick(View view) {
        if(view == binding.addButton){
            // A new dialog binding is inflated on every click and replaces the field; the save
            // listener receives the dialog that was shown.
            addUserBinding = DataBindingUtil.inflate(getLayoutInflater(),
                    org.syrivio.salahtime.R.layout.add_user_layout, null, false);
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(addUserBinding.getRoot());
            // show() creates and displays the dialog in one step and returns it.
            final AlertDialog dialog = builder.show();
            addUserBinding.saveButton.setOnClickListener(new FeedbackClickListener(this,dialog,5));
        }
    }


}
