/*
 * Holds final references to an action layout, a play image and a list view of one screen. The
 * constructor stores each once, from views that its subclass locates.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout fragment_asma_ul_husna: one final reference per view the code reads.
 */
public abstract class FragmentAsmaUlHusnaBinding extends BaseBinding {

    @NonNull
    public final LinearLayout actionView;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final RecyclerView rvAsmaUlHusna;

    protected FragmentAsmaUlHusnaBinding(Object _bindingComponent, View _root,
            LinearLayout actionView,
            ImageView playButton,
            RecyclerView rvAsmaUlHusna) {
        // The fields are assigned only after this super call returns, so the superclass
        // constructor still sees them as null.
        super(_bindingComponent, _root);
        this.actionView = actionView;
        this.playButton = playButton;
        this.rvAsmaUlHusna = rvAsmaUlHusna;
    }
}
