package unnamed;

import android.view.View;

import org.syrivio.salahtime.model.FeedbackCollection;

/**
 * The delete button of a feedback row (kind 1): hands the row's feedback to the adapter's delete
 * action.
 */
public final class ItemActionListener implements View.OnClickListener {
    public final FeedbackAdapter adapter;
    public final FeedbackCollection item;
    public final int kind;

    public ItemActionListener(FeedbackAdapter adapter, FeedbackCollection item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        adapter.onDeleteClick.invoke(item);
    }
}
