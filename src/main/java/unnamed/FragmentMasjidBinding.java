/*
 * Holds final references to the masjid form: four text inputs and a save button. The constructor
 * stores each once, from views that its subclass locates.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

/**
 * Binding of layout fragment_masjid: one final reference per view the code reads.
 */
public abstract class FragmentMasjidBinding extends BaseBinding {

    @NonNull
    public final EditText etAddress;
    @NonNull
    public final EditText etLatLong;
    @NonNull
    public final EditText etMasjidName;
    @NonNull
    public final EditText etSardarName;
    @NonNull
    public final Button saveButton;

    /**
     * Parameters are in alphabetical order of field name. For example, etAddress comes before
     * etMasjidName even though the name field has the lower slot.
     */
    protected FragmentMasjidBinding(Object _bindingComponent, View _root,
            EditText etAddress,
            EditText etLatLong,
            EditText etMasjidName,
            EditText etSardarName,
            Button saveButton) {
        super(_bindingComponent, _root);
        this.etAddress = etAddress;
        this.etLatLong = etLatLong;
        this.etMasjidName = etMasjidName;
        this.etSardarName = etSardarName;
        this.saveButton = saveButton;
    }
}
