/*
 * Gives FragmentStudentBinding the student form's two inputs and save button. The table maps their
 * ids to slots 1 to 3, mapBindings fills a four-slot array from the root, and the private
 * constructor casts the slots into the parent's order.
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
 * Binding of layout fragment_student. The layout has no expressions: its views are found by id and
 * the code fills them.
 */
public class FragmentStudentBindingImpl extends FragmentStudentBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nameInput, 1);
        sViewsWithIds.put(R.id.detailInput, 2);
        sViewsWithIds.put(R.id.saveButton, 3);
    }

    public FragmentStudentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentStudentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // detailInput comes first from slot 2 and nameInput second from slot 1. Both are
        // EditTexts, so only this order keeps them apart.
        super(bindingComponent, root
            , (EditText) bindings[2]
            , (EditText) bindings[1]
            , (Button) bindings[3]
            );
        setRootTag(root);
        invalidateAll();
    }
}
