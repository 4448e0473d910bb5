/*
 * Builds the nearby-masjid row binding from an inflated view. mapBindings puts each view listed in
 * sViewsWithIds into its numbered slot, and the constructor then hands those slots to the
 * superclass fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import org.syrivio.salahtime.R;

/**
 * Binding of layout nearby_masjid_item_layout. The layout has no expressions: its views are found
 * by id and the adapter fills them.
 */
public class NearbyMasjidItemLayoutBindingImpl extends NearbyMasjidItemLayoutBinding {

    /**
     * These slot numbers decide which array element each field receives: masjidNameTv gets 1,
     * addressTv gets 2 and distanceTv gets 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.masjidNameTv, 1);
        sViewsWithIds.put(R.id.addressTv, 2);
        sViewsWithIds.put(R.id.distanceTv, 3);
    }

    public NearbyMasjidItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private NearbyMasjidItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed as 2, 3, 1 to match the superclass order of address, distance,
        // name; any other order would bind the wrong text view.
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        setRootTag(root);
        invalidateAll();
    }
}
