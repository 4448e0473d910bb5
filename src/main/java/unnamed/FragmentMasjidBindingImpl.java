/*
 * Finds the five views of the masjid form by id and passes them to the superclass. The static
 * table gives each id a slot from 1 to 5. mapBindings fills a six-entry array, and the private
 * constructor casts each slot to its widget type.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import org.syrivio.salahtime.R;

/**
 * Binding of layout fragment_masjid. The layout has no expressions: its views are found by id and
 * the code fills them.
 */
public class FragmentMasjidBindingImpl extends FragmentMasjidBinding {

    /**
     * Slots run name, address, sardar, lat-long, save. The highest slot is 5, so the array size
     * below is 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etMasjidName, 1);
        sViewsWithIds.put(R.id.etAddress, 2);
        sViewsWithIds.put(R.id.etSardarName, 3);
        sViewsWithIds.put(R.id.etLatLong, 4);
        sViewsWithIds.put(R.id.saveButton, 5);
    }

    public FragmentMasjidBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentMasjidBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 2, 4, 1, 3, 5 to follow the superclass parameters. A wrong index
        // among the four EditText slots would not throw but would bind the wrong field.
        super(bindingComponent, root
            , (EditText) bindings[2]
            , (EditText) bindings[4]
            , (EditText) bindings[1]
            , (EditText) bindings[3]
            , (Button) bindings[5]
            );
        setRootTag(root);
        invalidateAll();
    }
}
