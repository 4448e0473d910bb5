/*
 * Holds the pin money screen's add button, people list and total text as final fields, set once
 * through the constructor by a subclass that finds them in the layout.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding of layout fragment_pinmoney: one final reference per view the code reads.
 */
public abstract class PinMoneyBinding extends BaseBinding {

    @NonNull
    public final FloatingActionButton addButton;
    /**
     * The people observer attaches the people adapter to this list when the first data arrives.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView totalText;

    protected PinMoneyBinding(Object _bindingComponent, View _root,
            FloatingActionButton addButton,
            RecyclerView recyclerView,
            TextView totalText) {
        super(_bindingComponent, _root);
        this.addButton = addButton;
        this.recyclerView = recyclerView;
        this.totalText = totalText;
    }
}
