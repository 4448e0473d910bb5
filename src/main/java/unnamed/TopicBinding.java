/*
 * Abstract binding base for the topic list screen. The constructor stores each view it is handed
 * in a final field: the add button, the topics list, its shimmer loading placeholder, and the
 * empty and retry messages.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding of layout fragment_topic: one final reference per view the code reads.
 */
public abstract class TopicBinding extends BaseBinding {

    @NonNull
    public final FloatingActionButton addTopicButton;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final TextView retryView;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final RecyclerView topicsRecycler;

    /**
     * Parameters follow the alphabetical field order. emptyView and retryView are both TextViews,
     * so passing them swapped would pass the cast and show each message in the other's place.
     */
    protected TopicBinding(Object _bindingComponent, View _root,
            FloatingActionButton addTopicButton,
            TextView emptyView,
            TextView retryView,
            ShimmerFrameLayout shimmerLayout,
            RecyclerView topicsRecycler) {
        super(_bindingComponent, _root);
        this.addTopicButton = addTopicButton;
        this.emptyView = emptyView;
        this.retryView = retryView;
        this.shimmerLayout = shimmerLayout;
        this.topicsRecycler = topicsRecycler;
    }
}
