/*
 * Shows a list of people and lets the user add people, open one person's entries and add credit or
 * debit entries for them. onCreateView builds the three data helpers and starts two live observers
 * on the pin DAO, both tied to the view's lifecycle. The add button opens an add-person dialog.
 * onPinClick, reached through PinActionHandler.Callback, opens a live entries dialog whose add
 * button leads to showAddTransaction. New entries are written through UpdateParentBalanceTask, not
 * straight through a DAO.
 */
package org.syrivio.salahtime.ui.pin_money;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;

import java.util.List;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.database.entities.PinUser;
import org.syrivio.salahtime.database.entities.PinUserTransaction;
import org.syrivio.salahtime.utils.Utils;

import unnamed.AddUserBinding;
import unnamed.DialogViewClickListener;
import unnamed.PinActionHandler;
import unnamed.PinLayoutHelper;
import unnamed.PinMoneyAdapter;
import unnamed.PinMoneyBinding;
import unnamed.PinUserStore;
import unnamed.PinAddTransactionBinding;
import unnamed.PinnedTransactionClickHandler;
import unnamed.PinnedTransactionsAdapter;
import unnamed.ShowTransactionLayoutBinding;
import unnamed.TransactionManager;
import unnamed.UpdateParentBalanceTask;
import unnamed.PinsObserver;
import unnamed.TotalObserver;

public class PinMoneyFragment extends Fragment implements View.OnClickListener,
        PinActionHandler.Callback {
    //UI Section
    public PinMoneyBinding binding;
    /**
     * Replaced each time the add-person dialog opens, so it always refers to the latest one.
     */
    public AddUserBinding addUserBinding;

    //Model Section
    public PinUserStore viewModel;
    public PinMoneyAdapter pinAdapter;
    /**
     * Supplies the transaction DAO that onPinClick watches and that UpdateParentBalanceTask
     * receives when an entry is saved.
     */
    public TransactionManager pinStore;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(getLayoutInflater(),
                org.syrivio.salahtime.R.layout.fragment_pinmoney, null, false);
        binding.addButton.setOnClickListener(this);

        // Left and right swipes on the list rows are handed to PinLayoutHelper, which receives
        // this fragment.
        new ItemTouchHelper(new PinLayoutHelper(this, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT)).attachToRecyclerView(binding.recyclerView);

        // Each helper is built from the hosting activity, so the fragment must be attached when
        // its view is created.
        viewModel = new PinUserStore(getActivity());
        pinAdapter = new PinMoneyAdapter(getActivity());
        pinStore = new TransactionManager(getActivity());
        // Both observers follow this fragment's view, so they end when the view is destroyed.
        viewModel.database.pinDao().getPins().observe(getViewLifecycleOwner(), new PinsObserver(this));
        viewModel.database.pinDao().getTotalParamsLiveData().observe(getViewLifecycleOwner(), new TotalObserver(this));

        return binding.getRoot();
    }

    @Override
    public final void onClick(View view) {
        // Only the add button is registered with this listener, so any other view passes through
        // with no effect.
        if(view == binding.addButton){
            addUserBinding = DataBindingUtil.inflate(getLayoutInflater(),
                    org.syrivio.salahtime.R.layout.add_user_layout, null, false);
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(addUserBinding.getRoot());
            final AlertDialog dialog = builder.show();
            // The save button is wired only after show(), because the dialog object handed to the
            // listener exists only once the builder has shown it.
            addUserBinding.saveButton.setOnClickListener(new DialogViewClickListener(this,dialog,5));
        }
    }

    /**
     * Shows one person's entries, live, with a button to add another.
     */
    @Override
    public final void onPinClick(PinUser user) {
        ShowTransactionLayoutBinding entriesBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.show_transaction_layout, null, false);
        entriesBinding.titleText.setText(user.getName());
        PinnedTransactionsAdapter entriesAdapter = new PinnedTransactionsAdapter(new PinnedTransactionClickHandler(this));
        entriesBinding.recyclerView.setAdapter(entriesAdapter);
        // The query is keyed by the person's id, so the list follows that person's entries as they
        // change, including ones saved from the nested add dialog.
        LiveData<List<PinUserTransaction>> entries = pinStore.database.transactionDao().observeByParentId(user.getId());
        Observer<List<PinUserTransaction>> entriesObserver = entriesAdapter::setTransactions;
        entries.observe(getViewLifecycleOwner(), entriesObserver);
        // The add dialog opens on top of this one and leaves it open, so a saved entry appears
        // here through the live query.
        entriesBinding.addButton.setOnClickListener(v -> showAddTransaction(user));
        // With only the view lifecycle, each closed dialog's adapter would stay subscribed until
        // the fragment's view is destroyed; removing the observer on dismiss ends it sooner.
        new AlertDialog.Builder(getActivity())
                .setView(entriesBinding.getRoot())
                .setOnDismissListener(d -> entries.removeObserver(entriesObserver))
                .show();
    }

    /**
     * Adds a credit or debit entry for a person; the person's balance is recomputed with it.
     */
    public final void showAddTransaction(PinUser user) {
        PinAddTransactionBinding entryBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.pin_add_transaction, null, false);
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(entryBinding.getRoot()).show();
        entryBinding.saveButton.setOnClickListener(v -> {
            String amount = entryBinding.amountInput.getText().toString().trim();
            // An empty or whitespace-only amount shows a toast and returns, leaving the dialog
            // open; the amount is not checked to be numeric here.
            if (amount.isEmpty()) {
                Utils.showTastyToast(getActivity(), "Enter amount", 3);
                return;
            }
            // Credit is chosen whenever the debit radio is not checked.
            String type = entryBinding.debitRadio.isChecked() ? "DEBIT" : "CREDIT";
            PinUserTransaction transaction = new PinUserTransaction(entryBinding.noteInput.getText().toString().trim(),
                    amount, user.getId(), type, Utils.getCurrentDate());
            // The task receives both the store and the new entry; the dialog closes at once
            // without waiting for the task to finish.
            new UpdateParentBalanceTask(pinStore, transaction).execute();
            dialog.dismiss();
        });
    }


}
