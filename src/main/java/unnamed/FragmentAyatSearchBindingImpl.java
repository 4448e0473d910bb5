/*
 * Finds five views by id under the root and passes them to the superclass constructor. The static
 * table gives each id a slot from 1 to 5. mapBindings fills a six-entry array, and the private
 * constructor casts the slots to their widget types.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import org.syrivio.salahtime.R;

/**
 * Binding of layout fragment_ayat_search. The layout has no expressions: its views are found by id
 * and the code fills them.
 */
public class FragmentAyatSearchBindingImpl extends FragmentAyatSearchBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinnerSurah, 1);
        sViewsWithIds.put(R.id.etAyatNumber, 2);
        sViewsWithIds.put(R.id.btnSearch, 3);
        sViewsWithIds.put(R.id.btnShare, 4);
        // resultText takes the highest slot, 5, so the array size below is 6. It is also the
        // superclass's last parameter.
        sViewsWithIds.put(R.id.resultText, 5);
    }

    public FragmentAyatSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentAyatSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 3, 4, 2, 1, 5 to match the superclass parameters. A wrong
        // index could throw ClassCastException or, between the two buttons, quietly swap them.
        super(bindingComponent, root
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (EditText) bindings[2]
            , (Spinner) bindings[1]
            , (TextView) bindings[5]
            );
        setRootTag(root);
        invalidateAll();
    }
}
