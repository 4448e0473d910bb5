package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_masjid: one final reference per view the code reads.
 */
public abstract class FragmentMasjidBinding extends ViewDataBinding {

    @NonNull
    public final EditText etMasjidName;

    protected FragmentMasjidBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etMasjidName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etMasjidName = etMasjidName;
    }
}
