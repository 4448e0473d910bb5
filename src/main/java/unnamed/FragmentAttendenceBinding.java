/*
 * Holds final references to a submit button, a list view and two text views of one screen. The
 * subclass locates them and the constructor stores each once, after the superclass constructor
 * returns.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout fragment_attendence: one final reference per view the code reads.
 */
public abstract class FragmentAttendenceBinding extends BaseBinding {

    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tvDate;

    /**
     * Parameters are in alphabetical order of field name, so callers must pass the views in that
     * order and not in slot order.
     */
    protected FragmentAttendenceBinding(Object _bindingComponent, View _root,
            Button btnSubmit,
            RecyclerView recyclerView,
            TextView titleText,
            TextView tvDate) {
        super(_bindingComponent, _root);
        this.btnSubmit = btnSubmit;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.tvDate = tvDate;
    }
}
