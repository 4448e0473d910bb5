package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout fragment_attendence: one final reference per view the code reads.
 */
public abstract class FragmentAttendenceBinding extends ViewDataBinding {

    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tvDate;

    protected FragmentAttendenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnSubmit,
            RecyclerView recyclerView,
            TextView titleText,
            TextView tvDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.tvDate = tvDate;
    }
}
