/*
 * Base type of the topic row binding: it holds the three views reached by id and the Topic being
 * shown, and its subclass decides how the Topic reaches the views.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.syrivio.salahtime.model.Topic;

/**
 * Binding of layout item_topic_layout: one final reference per view the code reads, and its
 * variables.
 */
public abstract class ItemTopicLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView createdByView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final LinearLayout topicLayout;

    /**
     * The row's Topic, written by the subclass's setModel; it stays null until set.
     */
    @Bindable
    protected Topic mModel;

    protected ItemTopicLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView createdByView,
            TextView statusView,
            LinearLayout topicLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.createdByView = createdByView;
        this.statusView = statusView;
        this.topicLayout = topicLayout;
    }

    /**
     * Implementations store the model and schedule a rebind, and they accept null.
     */
    public abstract void setModel(@Nullable Topic model);
}
