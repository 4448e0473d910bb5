/*
 * Sets up a screen for sending notifications about masjids. onCreateView gets a
 * NotificationViewModel and inflates the binding. It asks the view model to load masjids, passing
 * a NotificationObserver that holds this fragment, then wires the two send buttons and the masjid
 * spinner to listeners that each hold this fragment. selectedItem and spinnerAdapter are not set
 * by onCreateView.
 */
package org.syrivio.salahtime.ui.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.utils.SpinnerAdapter;

import unnamed.FragmentNotificationBinding;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MasjidViewModel;
import unnamed.NotificationViewModel;
import unnamed.NotificationObserver;
import unnamed.NotificationSendListener;
import unnamed.NotificationSpinnerListener;

/*
Class: NotificationFragment
Description: Represents the fragment responsible for handling notifications related to masjids.
Functionality:
  - onCreateView():  Initializes the view, starts observing through the ViewModel and sets up the two send buttons and the masjid spinner.
*/
public final class NotificationFragment extends Fragment {
    /**
     * Declared as NotificationViewModel but also used through a MasjidViewModel variable, so
     * NotificationViewModel is a MasjidViewModel.
     */
    public NotificationViewModel viewModel;
    public FragmentNotificationBinding binding;
    /**
     * Null until assigned; onCreateView never sets it.
     */
    public String selectedItem;
    public SpinnerAdapter spinnerAdapter;



    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.viewModel = new ViewModelProvider(this).get(NotificationViewModel.class);
        FragmentNotificationBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_notification, null, false);

        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        this.binding = binding;
        MasjidViewModel masjidViewModel = viewModel;
        if (masjidViewModel != null) {
            // The load uses this fragment's context, and its result goes to the observer rather
            // than being returned here.
            masjidViewModel.loadMasjids(requireContext(), new NotificationObserver(this));
        }
        FragmentNotificationBinding sendBinding = this.binding;
        if (sendBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindNotification");
            throw null;
        }
        // Both buttons use the same listener class; the second argument, 0 here and 1 for
        // send-all, tells the two instances apart.
        sendBinding.sendButton.setOnClickListener(new NotificationSendListener(this, 0));

        FragmentNotificationBinding sendAllBinding = this.binding;
        if (sendAllBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindNotification");
            throw null;
        }
        sendAllBinding.sendAllButton.setOnClickListener(new NotificationSendListener(this, 1));

        FragmentNotificationBinding spinnerBinding = this.binding;
        if (spinnerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindNotification");
            throw null;
        }
        // The spinner listener holds this fragment, so a selection can be handled by code that can
        // reach the fragment's fields.
        spinnerBinding.spinner.setOnItemSelectedListener(new NotificationSpinnerListener(this));

        FragmentNotificationBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindNotification");
            throw null;
        }
        View root = rootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "bindNotification.root");
        return root;
    }

}
