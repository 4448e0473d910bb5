/*
 * Holds final references to the masjid list screen: add and refresh buttons, a search view and a
 * list view. The constructor stores each once, from views that its subclass locates.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout fragment_masjid_list: one final reference per view the code reads.
 */
public abstract class FragmentMasjidListBinding extends BaseBinding {

    @NonNull
    public final Button addButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button refreshButton;
    @NonNull
    public final SearchView searchView;

    /**
     * Parameters are in alphabetical order of field name, so callers must pass the two buttons
     * first and third, with the list between them.
     */
    protected FragmentMasjidListBinding(Object _bindingComponent, View _root,
            Button addButton,
            RecyclerView recyclerView,
            Button refreshButton,
            SearchView searchView) {
        super(_bindingComponent, _root);
        this.addButton = addButton;
        this.recyclerView = recyclerView;
        this.refreshButton = refreshButton;
        this.searchView = searchView;
    }
}
