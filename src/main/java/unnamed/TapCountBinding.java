package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_tap_count: one final reference per view the code reads, and its
 * variables.
 */
public abstract class TapCountBinding extends ViewDataBinding {

    @Bindable
    protected TapCountViewModel mViewModel;

    protected TapCountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable TapCountViewModel viewModel);
}
