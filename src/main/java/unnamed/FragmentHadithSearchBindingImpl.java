/*
 * Finds five views by id under the root and passes them to the superclass constructor. The static
 * table gives each id a slot from 1 to 5. mapBindings fills a six-entry array, and the private
 * constructor casts each slot to its widget type.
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

import com.google.android.material.button.MaterialButton;

import org.syrivio.salahtime.R;

/**
 * Binding of layout fragment_hadith_search. The layout has no expressions: its views are found by
 * id and the code fills them.
 */
public class FragmentHadithSearchBindingImpl extends FragmentHadithSearchBinding {

    /**
     * The spinner takes slot 1 and the result text slot 5. No id uses slot 0, so the array size
     * below is 5 + 1 = 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hadithSpinner, 1);
        sViewsWithIds.put(R.id.hadithNumberInput, 2);
        sViewsWithIds.put(R.id.searchButton, 3);
        sViewsWithIds.put(R.id.shareButton, 4);
        sViewsWithIds.put(R.id.resultText, 5);
    }

    public FragmentHadithSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentHadithSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 2, 1, 3, 4, 5 to match the superclass parameters. Slot 3 must hold a
        // MaterialButton, because a plain Button there would fail the cast.
        super(bindingComponent, root
            , (EditText) bindings[2]
            , (Spinner) bindings[1]
            , (MaterialButton) bindings[3]
            , (Button) bindings[4]
            , (TextView) bindings[5]
            );
        setRootTag(root);
        invalidateAll();
    }
}
