/*
 * Binds one user row. The constructor splits the view slots into four buttons found by id and six
 * text views, then marks everything dirty. setUser stores the user and flags a rebind, and
 * executeBindings later copies six user fields into the text views in one pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.syrivio.salahtime.BR;
import org.syrivio.salahtime.R;
import org.syrivio.salahtime.model.UsersFullDetail;

/**
 * One user row: name, phone, email, masjid, role and current status.
 */
public class UsersItemLayoutBindingImpl extends UsersItemLayoutBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Buttons take slots 7 to 10. Slots 1 to 6 hold the text views, which are not in this
        // table.
        sViewsWithIds.put(R.id.phoneButton, 7);
        sViewsWithIds.put(R.id.callButton, 8);
        sViewsWithIds.put(R.id.editButton, 9);
        sViewsWithIds.put(R.id.deleteButton, 10);
    }

    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    /**
     * Starts at -1, with all bits set, so the row counts as pending even before invalidateAll
     * narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    public UsersItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 1 to 6 for text views and 7 to 10 for buttons, while slot 0 gets nothing
        // from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private UsersItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (Button) bindings[10]
            , (Button) bindings[9]
            , (Button) bindings[7]
            );
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the all-fields bit and 0x1 the user bit, so the 0x3 mask in executeBindings
            // catches either.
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
        // Any other variable id returns false, which tells the caller this layout does not hold
        // that variable.
        if (BR.user == variableId) {
            setUser((UsersFullDetail) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setUser(@Nullable UsersFullDetail user) {
        this.mUser = user;
        synchronized (this) {
            // The bit is ORed in under the lock, so a change from another thread is not lost
            // before executeBindings clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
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
            // Reading and resetting happen in one locked step, so a change arriving afterwards
            // stays flagged for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UsersFullDetail user = mUser;

        // After setUser the flags are 0x1, and after invalidateAll they are 0x2. Either one ANDed
        // with 0x3 is nonzero, so all six texts are set.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null user sets every text to null, which clears the row.
            TextViewBindingAdapter.setText(this.mboundView1, user != null ? user.name : null);
            TextViewBindingAdapter.setText(this.mboundView2, user != null ? user.phone : null);
            TextViewBindingAdapter.setText(this.mboundView3, user != null ? user.email : null);
            TextViewBindingAdapter.setText(this.mboundView4, user != null ? user.masjidName : null);
            TextViewBindingAdapter.setText(this.mboundView5, user != null ? user.role : null);
            TextViewBindingAdapter.setText(this.mboundView6, user != null ? user.currentStatus : null);
        }
    }
}
