package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout fragment_ramadhan: one final reference per view the code reads.
 */
public abstract class RamadhanBinding extends BaseBinding {

    @NonNull
    public final RecyclerView recyclerView;

    protected RamadhanBinding(Object _bindingComponent, View _root,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root);
        this.recyclerView = recyclerView;
    }
}
