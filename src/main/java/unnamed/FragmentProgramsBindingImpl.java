/*
 * Gives ProgramBinding the programs screen's admin panel, input, three buttons, list, enlarged
 * image and root frame. The table maps seven ids to slots 1 to 7 and mapBindings fills an
 * eight-slot array. The private constructor casts the slots into the parent's parameter order.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import org.syrivio.salahtime.R;

/**
 * Binding of layout fragment_programs. The layout has no expressions: its views are found by id and
 * the code fills them.
 */
public class FragmentProgramsBindingImpl extends ProgramBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adminView, 1);
        sViewsWithIds.put(R.id.input, 2);
        sViewsWithIds.put(R.id.galleryButton, 3);
        sViewsWithIds.put(R.id.cameraButton, 4);
        sViewsWithIds.put(R.id.linkButton, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.expandedImage, 7);
    }

    public FragmentProgramsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: slot 0 for the root plus the seven ids from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentProgramsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, which no id in the table fills, is the root view itself. The layout's root must
        // therefore be a FrameLayout for this cast to pass. It goes third in the parent's order.
        super(bindingComponent, root
            , (LinearLayout) bindings[1]
            , (Button) bindings[4]
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[7]
            , (Button) bindings[3]
            , (EditText) bindings[2]
            , (Button) bindings[5]
            , (RecyclerView) bindings[6]
            );
        setRootTag(root);
        invalidateAll();
    }
}
