/*
 * Declares the row's typed view references and the masjid variable that the row layout's binding
 * fills. The subclass finds the three views itself and passes them to this constructor. The masjid
 * given to setMasjid is the value its rebinding pass reads.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.syrivio.salahtime.model.Masjid;

/**
 * Binding of layout masjid_list_item_layout: one final reference per view the code reads, and its
 * variables.
 */
public abstract class MasjidListItemBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final ImageView optionButton;

    /**
     * Kept here so the subclass's executeBindings can read the last masjid set; it may be null, in
     * which case all three texts are bound to null.
     */
    @Bindable
    protected Masjid mMasjid;

    /**
     * MasjidListItemLayoutBindingImpl passes 0 for the local field count because it observes
     * nothing.
     */
    protected MasjidListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button actionButton,
            LinearLayout itemLayout,
            ImageView optionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.itemLayout = itemLayout;
        this.optionButton = optionButton;
    }

    public abstract void setMasjid(@Nullable Masjid masjid);
}
