package unnamed;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

/**
 * Binding of layout attendence_item_layout: one final reference per view the code reads.
 */
public abstract class AttendenceItemLayoutBinding extends BaseBinding {

    @NonNull
    public final CheckBox presentCheck;

    protected AttendenceItemLayoutBinding(Object _bindingComponent, View _root,
            CheckBox presentCheck) {
        super(_bindingComponent, _root);
        this.presentCheck = presentCheck;
    }
}
