/*
 * Binds one button so that a click makes the current view model's navigator open the URL in the
 * app_tour_url string resource. Setting the view model sets a dirty bit and requests a rebind.
 * executeBindings reads and clears the flags under a lock. If the view-model bit or the
 * invalidate-all bit is set, it attaches or removes the click listener.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import org.syrivio.salahtime.BR;
import org.syrivio.salahtime.R;

/**
 * The app tour screen: its button asks the view model's navigator to open the tour link.
 */
public class FragmentAppTourBindingImpl extends FragmentAppTourBinding {

    /**
     * The button is not looked up by id; mapBindings finds it in slot 1 through its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final Button mboundView1;
    /**
     * Bit 0x1 marks a changed view model and bit 0x2 marks everything invalid. Starting at -1
     * keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1;

    public FragmentAppTourBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentAppTourBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((AppTourViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AppTourViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock means a setter that runs during binding sets a
            // fresh bit and gets its own pass.
            mDirtyFlags = 0;
        }
        AppTourViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model removes the listener. Otherwise the click reads the URL from
            // resources each time it fires.
            this.mboundView1.setOnClickListener(viewModel != null
                    ? v -> viewModel.navigator.openUrl(v.getResources().getString(R.string.app_tour_url)) : null);
        }
    }
}
