/*
 * Abstract base that holds the three views of one transaction row. The Impl subclass finds them by
 * id and passes them in through the protected constructor.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding of layout transaction_item_layout: one final reference per view the code reads.
 */
public abstract class TransactionItemLayoutBinding extends BaseBinding {

    @NonNull
    public final TextView amountText;
    @NonNull
    public final Button deleteButton;
    @NonNull
    public final TextView noteText;

    /**
     * The views arrive already looked up, and this constructor only stores them.
     */
    protected TransactionItemLayoutBinding(Object _bindingComponent, View _root,
            TextView amountText,
            Button deleteButton,
            TextView noteText) {
        super(_bindingComponent, _root);
        this.amountText = amountText;
        this.deleteButton = deleteButton;
        this.noteText = noteText;
    }
}
