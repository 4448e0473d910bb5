/*
 * Builds the add-entry form's binding from an inflated root. The static table gives each view id a
 * slot, and mapBindings walks the view tree once to fill an array of that many slots. The private
 * constructor then casts the slots into the parent's fields, tags the root and asks for a first
 * bind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import org.syrivio.salahtime.R;

/**
 * Binding of layout pin_add_transaction. The layout has no expressions: its views are found by id and
 * the code fills them.
 */
public class PinAddTransactionBindingImpl extends PinAddTransactionBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // No id maps to slot 0, so 5 slots are requested for four views and index 4 stays valid.
        sViewsWithIds.put(R.id.amountInput, 1);
        sViewsWithIds.put(R.id.noteInput, 2);
        sViewsWithIds.put(R.id.debitRadio, 3);
        sViewsWithIds.put(R.id.saveButton, 4);
    }

    public PinAddTransactionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PinAddTransactionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order (amount, debit, note, save), not the
        // slot order, so debitRadio comes from slot 3 before noteInput comes from slot 2.
        super(bindingComponent, root
            , (EditText) bindings[1]
            , (RadioButton) bindings[3]
            , (EditText) bindings[2]
            , (Button) bindings[4]
            );
        setRootTag(root);
        invalidateAll();
    }
}
