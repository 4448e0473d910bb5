package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout fragment_ramadhan: one final reference per view the code reads.
 */
public abstract class RamadhanBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    protected RamadhanBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
