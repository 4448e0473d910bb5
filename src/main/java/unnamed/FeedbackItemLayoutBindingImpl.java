/*
 * Concrete binding for a feedback row. The constructor collects the layout's views: it hands the
 * six views with ids to the base class, keeps four text views for itself, and then marks
 * everything dirty. setItem stores the item and sets a dirty bit. executeBindings later copies the
 * item's user name, feedback, date text and reply message into the four text views, or clears them
 * when the item is null.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.syrivio.salahtime.BR;
import org.syrivio.salahtime.R;
import org.syrivio.salahtime.model.FeedbackCollection;

/**
 * One feedback row: user name, feedback text, date and the reply; the reply area is shown by the
 * adapter.
 */
public class FeedbackItemLayoutBindingImpl extends FeedbackItemBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each view with an id to its slot in the array from mapBindings: those views take
        // slots 5 to 10, and slots 1 to 4 hold the text views the constructor reads by index.
        sViewsWithIds.put(R.id.replyLayout, 5);
        sViewsWithIds.put(R.id.replyInputLayout, 6);
        sViewsWithIds.put(R.id.replyInput, 7);
        sViewsWithIds.put(R.id.replyActionLayout, 8);
        sViewsWithIds.put(R.id.replyButton, 9);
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
    /**
     * Dirty bits: 0x1 means the item changed and 0x2 means a full rebind was asked for. The field
     * starts at -1, so every bit is set.
     */
    private long mDirtyFlags = -1;

    public FeedbackItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, enough for indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FeedbackItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[10]
            , (LinearLayout) bindings[8]
            , (Button) bindings[9]
            , (TextInputEditText) bindings[7]
            , (TextInputLayout) bindings[6]
            , (LinearLayout) bindings[5]
            );
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set. executeBindings' 0x3 mask covers it, so the first
            // pass fills all four text views even before setItem is called.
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
        // Only the item variable is accepted. Any other id returns false, telling the caller that
        // this layout does not use it.
        if (BR.item == variableId) {
            setItem((FeedbackCollection) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable FeedbackCollection item) {
        this.mItem = item;
        synchronized (this) {
            // OR-ing keeps a pending full rebind from invalidateAll; requestRebind then schedules
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            // The flags are read and cleared in one synchronized block. A setItem that arrives
            // during binding therefore sets a fresh bit and gets its own rebind instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedbackCollection item = mItem;

        // For example, 0x2 after invalidateAll and 0x1 after setItem both pass this mask and
        // rewrite all four views; 0 skips the rewrite.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, item != null ? item.getUserName() : null);
            TextViewBindingAdapter.setText(this.mboundView2, item != null ? item.getFeedback() : null);
            TextViewBindingAdapter.setText(this.mboundView3, item != null ? item.getCreatedOnStr() : null);
            TextViewBindingAdapter.setText(this.mboundView4, item != null ? item.getReplyMsg() : null);
        }
    }
}
