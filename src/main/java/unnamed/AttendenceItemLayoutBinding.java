package unnamed;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout attendence_item_layout: one final reference per view the code reads.
 */
public abstract class AttendenceItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox presentCheck;

    protected AttendenceItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox presentCheck) {
        super(_bindingComponent, _root, _localFieldCount);
        this.presentCheck = presentCheck;
    }
}
