/*
 * Maps the play-all dialog's six views into a seven-slot array and hands them to
 * AsmaDialogBinding, which AudioCompletionListener passes back to the fragment's playAyah.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import org.syrivio.salahtime.R;

/**
 * Binding of layout all_names_dialog_layout. The layout has no expressions: its views are found by
 * id and the code fills them.
 */
public class AllNamesDialogLayoutBindingImpl extends AsmaDialogBinding {

    /**
     * Each slot index must agree with the cast in the private constructor: stopButton is slot 5
     * and is cast to Button.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvNumber, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvTransliteration, 3);
        sViewsWithIds.put(R.id.tvMeaning, 4);
        sViewsWithIds.put(R.id.stopButton, 5);
        sViewsWithIds.put(R.id.dismissButton, 6);
    }

    public AllNamesDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private AllNamesDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are reordered to the parent's parameters: dismissButton comes from slot 6,
        // tvNumber from slot 1 and tvTransliteration from slot 3.
        super(bindingComponent, root
            , (Button) bindings[6]
            , (Button) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        setRootTag(root);
        invalidateAll();
    }
}
