package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout fragment_juma_list: one final reference per view the code reads.
 */
public abstract class FragmentJumaListBinding extends BaseBinding {

    @NonNull
    public final RecyclerView recyclerView;

    protected FragmentJumaListBinding(Object _bindingComponent, View _root,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root);
        this.recyclerView = recyclerView;
    }
}
