/*
 * Shows one Juma in a list row. setModel or setVariable stores the model and sets a dirty bit, and
 * executeBindings later copies six of its getters into six text views. No view is reached by id;
 * all six come from the mapBindings array by slot.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.syrivio.salahtime.BR;
import org.syrivio.salahtime.model.Juma;

/**
 * One upcoming Friday: masjid, date, topic, timing, speaker and a word about the speaker.
 */
public class JumaListItemLayoutBindingImpl extends JumaListItemLayoutBinding {

    /**
     * Null because no view needs an id lookup: mapBindings is asked for 7 slots and the
     * constructor casts slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds = null;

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
     * Dirty bits: 0x1 is set by setModel and 0x2 by invalidateAll. The value is -1 only until the
     * constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1;

    public JumaListItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private JumaListItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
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
        // Assigning rather than ORing drops any earlier 0x1, which has no effect because 0x2 alone
        // already rebinds every view.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is waiting for executeBindings, including right after construction.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id other than BR.model is refused with false, and the cast throws if a
        // non-Juma object arrives with BR.model.
        if (BR.model == variableId) {
            setModel((Juma) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable Juma model) {
        this.mModel = model;
        synchronized (this) {
            // ORed in so that a pending 0x2 is kept; the mask check below treats 0x1, 0x2 and 0x3
            // the same.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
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
        // Reads and clears under one lock, so a setModel arriving after this block sets its bit
        // again and gets another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Juma model = mModel;

        // One check covers all six views; for example, flags 0x1 & 0x3 = 0x1, which is nonzero.
        // With a null model, every view receives null text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, model != null ? model.getMasjidName() : null);
            TextViewBindingAdapter.setText(this.mboundView2, model != null ? model.getFridayDateStr() : null);
            TextViewBindingAdapter.setText(this.mboundView3, model != null ? model.getTopicName() : null);
            TextViewBindingAdapter.setText(this.mboundView4, model != null ? model.getTiming() : null);
            TextViewBindingAdapter.setText(this.mboundView5, model != null ? model.getSpeakerName() : null);
            TextViewBindingAdapter.setText(this.mboundView6, model != null ? model.getAboutSpeaker() : null);
        }
    }
}
