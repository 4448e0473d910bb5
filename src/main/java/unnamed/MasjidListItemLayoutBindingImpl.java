/*
 * Shows a Masjid in a list row in two steps: setMasjid records a dirty bit and asks for a rebind,
 * and executeBindings later copies the name, address and status into three text views. The views
 * that have ids are placed into slots through sViewsWithIds and go to the superclass fields. Slots
 * 1 to 3 hold the text views that the masjid's values are written to. The setters and the binding
 * pass share one dirty-flag word, and each access to it is inside a synchronized block.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.syrivio.salahtime.BR;
import org.syrivio.salahtime.R;
import org.syrivio.salahtime.model.Masjid;

/**
 * One masjid row: name, address and status, with the status and options buttons.
 */
public class MasjidListItemLayoutBindingImpl extends MasjidListItemBinding {

    /**
     * Maps each view id to its slot in the bindings array that mapBindings fills. Slots 4 to 6 go
     * to the superclass fields, so the casts in the constructor must use the same numbers.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemLayout, 4);
        sViewsWithIds.put(R.id.actionButton, 5);
        sViewsWithIds.put(R.id.optionButton, 6);
    }

    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    private long mDirtyFlags = -1;

    public MasjidListItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, one more than the highest slot used (6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private MasjidListItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[6]
            );
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks the row dirty so the first pass writes the texts even if no masjid has been set;
        // in that case they are written as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit above the masjid's 0x1. executeBindings tests 0x3, so either bit
            // makes all three texts be rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false, which tells the caller that this layout has no such
        // variable.
        if (BR.masjid == variableId) {
            setMasjid((Masjid) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setMasjid(@Nullable Masjid masjid) {
        this.mMasjid = masjid;
        synchronized (this) {
            // OR-ing keeps a pending 0x2 from invalidateAll, so a full rebind is not lost when a
            // masjid is set before the first pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.masjid);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so only the setters change what is shown.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a setter that runs during this pass sets
            // its bit again for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that all three texts come from the same masjid, even if
        // setMasjid runs meanwhile.
        Masjid masjid = mMasjid;

        // For example, after only setMasjid the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // texts update; with flags of 0 no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null masjid clears all three texts rather than leaving the old row's values.
            TextViewBindingAdapter.setText(this.mboundView1, masjid != null ? masjid.getName() : null);
            TextViewBindingAdapter.setText(this.mboundView2, masjid != null ? masjid.getAddress() : null);
            TextViewBindingAdapter.setText(this.mboundView3, masjid != null ? masjid.getStatus() : null);
        }
    }
}
