/*
 * Base type for the data binding of a feedback row. It holds the views callers reach directly (the
 * reply area, the reply input and the reply and delete buttons) together with the bound
 * FeedbackCollection. Binding the item is left to the concrete subclass through setItem.
 * FeedbackItemLayoutBindingImpl fills these fields from its view map in its constructor.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.syrivio.salahtime.model.FeedbackCollection;

/**
 * Binding of layout feedback_item_layout: one final reference per view the code reads, and its
 * variables.
 */
public abstract class FeedbackItemBinding extends ViewDataBinding {

    @NonNull
    public final Button deleteButton;
    @NonNull
    public final LinearLayout replyActionLayout;
    @NonNull
    public final Button replyButton;
    @NonNull
    public final TextInputEditText replyInput;
    @NonNull
    public final TextInputLayout replyInputLayout;
    @NonNull
    public final LinearLayout replyLayout;

    /**
     * The item currently bound; it may be null. The subclass reads it each time it rebinds.
     */
    @Bindable
    protected FeedbackCollection mItem;

    /**
     * _localFieldCount is how many observable fields the subclass tracks. The views are passed in
     * here so that the fields can be final.
     */
    protected FeedbackItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button deleteButton,
            LinearLayout replyActionLayout,
            Button replyButton,
            TextInputEditText replyInput,
            TextInputLayout replyInputLayout,
            LinearLayout replyLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.replyActionLayout = replyActionLayout;
        this.replyButton = replyButton;
        this.replyInput = replyInput;
        this.replyInputLayout = replyInputLayout;
        this.replyLayout = replyLayout;
    }

    public abstract void setItem(@Nullable FeedbackCollection item);
}
