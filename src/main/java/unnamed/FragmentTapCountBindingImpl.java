/*
 * Binds the tap counter layout to a TapCountViewModel through dirty bits: 0x1 means tapCount
 * changed, 0x2 a new view model, 0x4 a full invalidate. Setters and the LiveData callback set bits
 * under the object's lock and ask for a rebind. executeBindings takes and clears the bits, then
 * redraws the count and the button's listener as the bits require.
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
import androidx.lifecycle.LiveData;

import org.syrivio.salahtime.BR;

/**
 * The tap counter: shows the view model's tapCount, which its button raises by one. The count is
 * observed while the binding has a lifecycle owner.
 */
public class FragmentTapCountBindingImpl extends TapCountBinding {

    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final Button mboundView2;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1;

    public FragmentTapCountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentTapCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: only tapCount, at local id 0.
        super(bindingComponent, root, 1);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((TapCountViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TapCountViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Setting only bit 0x2 still makes the next pass redo both the text source and the
            // click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model's tapCount; any change of its value asks for a rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock means a change that arrives while views update
            // sets new bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        TapCountViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            // Re-registers on any pass, so a new view model's tapCount is observed and a null
            // model drops the observation. A null count shows "0".
            LiveData<Integer> tapCount = viewModel != null ? viewModel.tapCount : null;
            updateLiveDataRegistration(0, tapCount);
            Integer count = tapCount != null ? tapCount.getValue() : null;
            TextViewBindingAdapter.setText(this.mboundView1, String.valueOf(count != null ? count : 0));
        }

        // Skipped when only bit 0x1 is set. For example, a tap sets 0x1, the text becomes the new
        // count, and the listener stays as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setOnClickListener(viewModel != null ? v -> viewModel.tap() : null);
        }
    }
}
