package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.syrivio.salahtime.model.Juma;

/**
 * Binding of layout juma_list_item_layout: one final reference per view the code reads, and its
 * variables.
 */
public abstract class JumaListItemLayoutBinding extends ViewDataBinding {

    @Bindable
    protected Juma mModel;

    protected JumaListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable Juma model);
}
