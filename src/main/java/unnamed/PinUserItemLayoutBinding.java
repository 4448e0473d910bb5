/*
 * Holds the three text views of one person row as final fields; the people adapter writes name,
 * phone and balance into them on every bind.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding of layout pin_user_item_layout: one final reference per view the code reads.
 */
public abstract class PinUserItemLayoutBinding extends BaseBinding {

    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView phoneText;

    protected PinUserItemLayoutBinding(Object _bindingComponent, View _root,
            TextView amountText,
            TextView nameText,
            TextView phoneText) {
        super(_bindingComponent, _root);
        this.amountText = amountText;
        this.nameText = nameText;
        this.phoneText = phoneText;
    }
}
