/*
 * Gives the topic detail screen typed, final references to its views plus two bindable variables,
 * a click listener and a QuranReference. A subclass implements both setters and passes the
 * local-field count and the views to the constructor, which hands the count to ViewDataBinding and
 * stores each view. getMasjid returns whatever the last setMasjid stored.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import org.syrivio.salahtime.model.QuranReference;

/**
 * Binding of layout activity_reference: one final reference per view the code reads, and its
 * variables.
 */
public abstract class ReferenceBinding extends ViewDataBinding {

    @NonNull
    public final Button addTopicButton;
    @NonNull
    public final Button approveButton;
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final ShimmerFrameLayout loadingView;
    @NonNull
    public final LinearLayout loggedInView;
    @NonNull
    public final Button rejectButton;
    @NonNull
    public final Button shareButton;
    @NonNull
    public final TextView topicView;
    @NonNull
    public final TextView hadithView;

    @Bindable
    protected View.OnClickListener mClickListener;
    /**
     * Null until setMasjid is first called, so getMasjid can return null.
     */
    @Bindable
    protected QuranReference mMasjid;

    protected ReferenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button addTopicButton,
            Button approveButton,
            LinearLayout contentView,
            ShimmerFrameLayout loadingView,
            LinearLayout loggedInView,
            Button rejectButton,
            Button shareButton,
            TextView topicView,
            TextView hadithView) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass watches
        // for changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.topicView = topicView;
        this.hadithView = hadithView;
        this.addTopicButton = addTopicButton;
        this.approveButton = approveButton;
        this.contentView = contentView;
        this.loadingView = loadingView;
        this.loggedInView = loggedInView;
        this.rejectButton = rejectButton;
        this.shareButton = shareButton;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setMasjid(@Nullable QuranReference masjid);

    @Nullable
    public QuranReference getMasjid() {
        return mMasjid;
    }
}
