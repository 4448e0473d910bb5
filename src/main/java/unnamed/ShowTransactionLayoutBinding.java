/*
 * Holds direct references to the add button, the list and the title of this layout. A subclass
 * constructor fills them once, so callers never search the view tree.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout show_transaction_layout: one final reference per view the code reads.
 */
public abstract class ShowTransactionLayoutBinding extends BaseBinding {

    @NonNull
    public final Button addButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;

    /**
     * Each view must be passed non-null to match its annotation, and the final fields keep it
     * fixed for the binding's life.
     */
    protected ShowTransactionLayoutBinding(Object _bindingComponent, View _root,
            Button addButton,
            RecyclerView recyclerView,
            TextView titleText) {
        super(_bindingComponent, _root);
        this.addButton = addButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
