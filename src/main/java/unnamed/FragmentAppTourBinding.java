package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_app_tour: one final reference per view the code reads, and its
 * variables.
 */
public abstract class FragmentAppTourBinding extends ViewDataBinding {

    @Bindable
    protected AppTourViewModel mViewModel;

    protected FragmentAppTourBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable AppTourViewModel viewModel);
}
