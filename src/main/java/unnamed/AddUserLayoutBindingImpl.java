/*
 * Builds an AddUserBinding: it maps the layout's views into a four-slot array, passes slots 1 to 3
 * to the parent, then tags the root and marks the binding dirty.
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
 * Binding of layout add_user_layout. The layout has no expressions: its views are found by id and
 * the code fills them.
 */
public class AddUserLayoutBindingImpl extends AddUserBinding {

    /**
     * Each id's slot must match the cast in the private constructor: nameInput is slot 1 and is
     * read as an EditText.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nameInput, 1);
        sViewsWithIds.put(R.id.phoneInput, 2);
        sViewsWithIds.put(R.id.saveButton, 3);
    }

    /**
     * The public constructor only builds the array; the private one unpacks it.
     */
    public AddUserLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AddUserLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (Button) bindings[3]
            );
        setRootTag(root);
        invalidateAll();
    }
}
