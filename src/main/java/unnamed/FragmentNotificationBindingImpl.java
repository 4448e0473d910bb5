/*
 * Finds fragment_notification's six views by id and hands them to FragmentNotificationBinding. The
 * table gives each id a slot from 1 to 6 and mapBindings fills an array by those ids. The private
 * constructor casts the slots and passes them in the parent's field-name order, which differs from
 * slot order.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import org.syrivio.salahtime.R;

/**
 * Binding of layout fragment_notification. The layout has no expressions: its views are found by id
 * and the code fills them.
 */
public class FragmentNotificationBindingImpl extends FragmentNotificationBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner, 1);
        sViewsWithIds.put(R.id.screenNameSpinner, 2);
        sViewsWithIds.put(R.id.titleEditText, 3);
        sViewsWithIds.put(R.id.messageEditText, 4);
        sViewsWithIds.put(R.id.sendButton, 5);
        sViewsWithIds.put(R.id.sendAllButton, 6);
    }

    public FragmentNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: six from the table plus slot 0, which no id fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts cannot catch a swapped index among two Spinners, two EditTexts and two
        // Buttons, so slot 2 must stay screenNameSpinner and slot 1 spinner, as the table sets.
        super(bindingComponent, root
            , (EditText) bindings[4]
            , (Spinner) bindings[2]
            , (Button) bindings[6]
            , (Button) bindings[5]
            , (Spinner) bindings[1]
            , (EditText) bindings[3]
            );
        setRootTag(root);
        invalidateAll();
    }
}
