/*
 * Binds the reference layout. The constructor maps thirteen slots: the nine views found by id go
 * to ReferenceBinding, and the three text views in slots 1 to 3 are kept here. Each setter stores
 * its variable, sets a dirty bit (clickListener 0x1, masjid 0x2) and requests a rebind;
 * invalidateAll uses 0x4. executeBindings rewrites only the three texts, and only when masjid or
 * the whole layout is dirty.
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

import com.facebook.shimmer.ShimmerFrameLayout;

import org.syrivio.salahtime.BR;
import org.syrivio.salahtime.R;
import org.syrivio.salahtime.model.QuranReference;

/**
 * A topic's reference screen. The "masjid" variable holds the topic's QuranReference: its
 * reference, ayat text and English translation are shown. The fragment gives the four buttons
 * their own listeners; clickListener binds no view.
 */
public class ActivityReferenceBindingImpl extends ReferenceBinding {

    /**
     * Ids map to slots 4 to 12; slots 1 to 3 are the text views filled from masjid.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadingView, 4);
        sViewsWithIds.put(R.id.contentView, 5);
        sViewsWithIds.put(R.id.loggedInView, 6);
        sViewsWithIds.put(R.id.approveButton, 7);
        sViewsWithIds.put(R.id.rejectButton, 8);
        sViewsWithIds.put(R.id.addTopicButton, 9);
        sViewsWithIds.put(R.id.shareButton, 10);
        sViewsWithIds.put(R.id.topicView, 11);
        sViewsWithIds.put(R.id.hadithView, 12);
    }

    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    private long mDirtyFlags = -1;

    public ActivityReferenceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ActivityReferenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameters have their own order: the first, addTopicButton, comes from slot
        // 9, and the ShimmerFrameLayout loadingView comes from slot 4.
        super(bindingComponent, root, 0
            , (Button) bindings[9]
            , (Button) bindings[7]
            , (LinearLayout) bindings[5]
            , (ShimmerFrameLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (Button) bindings[8]
            , (Button) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            );
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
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
        // Returns false for a variable id this layout does not declare; a value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        if (BR.masjid == variableId) {
            setMasjid((QuranReference) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setMasjid(@Nullable QuranReference masjid) {
        this.mMasjid = masjid;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            // Cleared before any view is touched, so a setter called during this pass schedules
            // another one.
            mDirtyFlags = 0;
        }
        QuranReference masjid = mMasjid;

        // Mask 0x6 covers masjid and invalidateAll but not 0x1, so calling setClickListener alone
        // schedules a pass that changes no view.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null masjid sets all three texts to null rather than keeping the previous topic's.
            TextViewBindingAdapter.setText(this.mboundView1, masjid != null ? masjid.reference : null);
            TextViewBindingAdapter.setText(this.mboundView2, masjid != null ? masjid.ayatText : null);
            TextViewBindingAdapter.setText(this.mboundView3, masjid != null ? masjid.ayatEngTranslation : null);
        }
    }
}
