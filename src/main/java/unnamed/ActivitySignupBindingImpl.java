/*
 * Binds the sign-up layout to a Users record and a SignUpViewModel. All eleven views are found by
 * id and passed to SignUpBinding, so no view is kept here. setUser sets dirty bit 0x1,
 * setViewModel sets 0x2 and invalidateAll sets 0x4, and each then requests a rebind.
 * executeBindings splits on those bits: mask 0x5 refills the five text fields from the user, and
 * mask 0x6 reattaches the submit and login click handlers, so changing one variable leaves the
 * other's views alone.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.syrivio.salahtime.BR;
import org.syrivio.salahtime.R;
import org.syrivio.salahtime.model.Users;

/**
 * The sign-up and profile form. A set user fills name, phone, email and both password fields (the
 * profile edit hides and keeps them); the submit and login buttons go to the view model's listener,
 * read when clicked.
 */
public class ActivitySignupBindingImpl extends SignUpBinding {

    /**
     * Every slot from 1 to 11 is listed here, so the parent gets all of its views from this table.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.nameEdit, 2);
        sViewsWithIds.put(R.id.phoneEdit, 3);
        sViewsWithIds.put(R.id.emailEdit, 4);
        sViewsWithIds.put(R.id.passwordEdit, 5);
        sViewsWithIds.put(R.id.confirmPasswordEdit, 6);
        sViewsWithIds.put(R.id.masjidSpinner, 7);
        sViewsWithIds.put(R.id.submitButton, 8);
        sViewsWithIds.put(R.id.signUpHint, 9);
        sViewsWithIds.put(R.id.loginText, 10);
        sViewsWithIds.put(R.id.loginButton, 11);
    }

    private long mDirtyFlags = -1;

    public ActivitySignupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivitySignupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is not slot order: confirmPasswordEdit, the first parameter, is slot
        // 6, and titleText, the last, is slot 1.
        super(bindingComponent, root, 0
            , (EditText) bindings[6]
            , (EditText) bindings[4]
            , (Button) bindings[11]
            , (TextView) bindings[10]
            , (Spinner) bindings[7]
            , (EditText) bindings[2]
            , (EditText) bindings[5]
            , (EditText) bindings[3]
            , (TextView) bindings[9]
            , (Button) bindings[8]
            , (TextView) bindings[1]
            );
        setRootTag(root);
        // Marks every group dirty, so the first pass sets the fields and the listeners even before
        // any variable is set, giving null text and null listeners.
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
        if (BR.user == variableId) {
            setUser((Users) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((SignUpViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setUser(@Nullable Users user) {
        this.mUser = user;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SignUpViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        // Read and reset under one lock, so a bit set by another thread is not lost between the
        // two steps.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Users user = mUser;
        SignUpViewModel viewModel = mViewModel;

        // Example: setUser alone leaves 0x1; 0x1 & 0x5 is nonzero and 0x1 & 0x6 is zero, so the
        // text fields are rewritten and the click handlers are kept.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameEdit, user != null ? user.name : null);
            TextViewBindingAdapter.setText(this.phoneEdit, user != null ? user.phone : null);
            TextViewBindingAdapter.setText(this.emailEdit, user != null ? user.email : null);
            TextViewBindingAdapter.setText(this.passwordEdit, user != null ? user.password : null);
            // Both password fields get the same stored password, so the two fields start equal.
            TextViewBindingAdapter.setText(this.confirmPasswordEdit, user != null ? user.password : null);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.submitButton.setOnClickListener(viewModel != null ? v -> viewModel.listener.signUp(v) : null);
            this.loginButton.setOnClickListener(viewModel != null ? v -> viewModel.listener.login(v) : null);
        }
    }
}
