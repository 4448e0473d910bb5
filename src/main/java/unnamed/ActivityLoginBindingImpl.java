/*
 * Binds the login layout to a LoginViewModel. The constructor maps six slots, keeps the two
 * buttons in slots 1 and 2 that the id table does not list, and marks the whole layout dirty.
 * setViewModel stores the model, sets dirty bit 0x1 and requests a rebind; executeBindings then
 * attaches click lambdas to both buttons. The lambdas read viewModel.listener on each click, not
 * when they are bound.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import org.syrivio.salahtime.BR;
import org.syrivio.salahtime.R;
import org.syrivio.salahtime.ui.login.LoginViewModel;

/**
 * The login form. The view model's listener gets the login and sign-up clicks; the activity wires
 * loginButton (the "forgot password" button) itself.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * Maps view ids to slots in the bindings array; slots 1 and 2 are not listed here and hold the
     * buttons kept as mboundView1 and mboundView2.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emailEditText, 3);
        sViewsWithIds.put(R.id.passwordEditText, 4);
        sViewsWithIds.put(R.id.loginButton, 5);
    }

    @NonNull
    private final Button mboundView1;
    @NonNull
    private final Button mboundView2;
    private long mDirtyFlags = -1;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: loginButton is the second
        // parameter but comes from slot 5.
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (Button) bindings[5]
            , (EditText) bindings[4]
            );
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for the whole layout; it lies inside executeBindings' 0x3 mask, so
            // the first pass runs even with no model set and gives both buttons a null listener.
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
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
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
        // Snapshot and clear under one lock, so a setter on another thread either lands in this
        // pass or sets its bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null model removes the listeners instead of leaving ones that call an earlier
            // model.
            this.mboundView1.setOnClickListener(viewModel != null ? v -> viewModel.listener.login(v) : null);
            this.mboundView2.setOnClickListener(viewModel != null ? v -> viewModel.listener.signUp(v) : null);
        }
    }
}
