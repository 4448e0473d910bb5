/*
 * Abstract base for one users-list row. It stores the four row buttons handed in by the subclass
 * and keeps the bound user in mUser, which the subclass's setUser sets and its bindings read.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.syrivio.salahtime.model.UsersFullDetail;

/**
 * Binding of layout users_item_layout: one final reference per view the code reads, and its
 * variables.
 */
public abstract class UsersItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final Button callButton;
    @NonNull
    public final Button deleteButton;
    @NonNull
    public final Button editButton;
    @NonNull
    public final Button phoneButton;

    @Bindable
    protected UsersFullDetail mUser;

    protected UsersItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button callButton,
            Button deleteButton,
            Button editButton,
            Button phoneButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callButton = callButton;
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.phoneButton = phoneButton;
    }

    /**
     * Implemented by the subclass, which stores the user and schedules a rebind.
     */
    public abstract void setUser(@Nullable UsersFullDetail user);
}
