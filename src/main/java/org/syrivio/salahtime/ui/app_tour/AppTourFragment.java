/*
 * Inflates the app tour layout, binds it to an AppTourViewModel and registers itself as that view
 * model's navigator, so the view model can ask it to open a web address through openUrl.
 */
package org.syrivio.salahtime.ui.app_tour;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import org.syrivio.salahtime.R;

import unnamed.FragmentAppTourBinding;
import unnamed.AppTourNavigator;
import unnamed.AppTourViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class AppTourFragment extends Fragment implements AppTourNavigator {
    public FragmentAppTourBinding binding;
    public AppTourViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view model is scoped to this fragment, so it lives as long as the fragment does
        // rather than as long as one view.
        this.viewModel = new ViewModelProvider(this).get(AppTourViewModel.class);
        FragmentAppTourBinding appTourBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_app_tour, null, false);
        Intrinsics.checkNotNullExpressionValue(appTourBinding, "inflate(layoutInflater)");
        this.binding = appTourBinding;
        appTourBinding.setViewModel(this.viewModel);
        AppTourViewModel appTourViewModel = this.viewModel;
        if (appTourViewModel != null) {
            // The view model has no navigator to call openUrl on until this line runs, which is
            // after the binding already holds the view model.
            appTourViewModel.navigator = this;
        }
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding != null) {
            return viewDataBinding.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("bindAppTour");
        throw null;
    }

    @Override
    public final void openUrl(String url) {
        // ACTION_VIEW lets the system choose an app for the parsed address; startActivity throws
        // ActivityNotFoundException if no installed app handles it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }
}
