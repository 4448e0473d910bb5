/*
 * Shows a list of FeedbackCollection items in a RecyclerView, each inflated from
 * feedback_item_layout through data binding. Binding sets the item and decides reply-area
 * visibility from the admin flag and the item's reply text. It also wires the delete and reply
 * buttons to listeners that receive this adapter and the item. The two callbacks are stored in
 * public fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.model.FeedbackCollection;
import org.syrivio.salahtime.utils.Utils;

public final class FeedbackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final Function1<FeedbackCollection, Unit> onDeleteClick;
   public final Function1<FeedbackCollection, Unit> onReplyClick;
   /**
    * Not final, and getItemCount reads its size on every call, so the count follows whatever list
    * is currently assigned.
    */
   public ArrayList<FeedbackCollection> feedbackList;

   /**
    * Only feedbackList is null-checked; the callbacks are stored as given and cast to the narrower
    * type.
    */
   public FeedbackAdapter(ArrayList<FeedbackCollection> feedbackList, Function1<? super FeedbackCollection, Unit> onReplyClick,
         Function1<? super FeedbackCollection, Unit> onDeleteClick) {
      Intrinsics.checkNotNullParameter(feedbackList, "feedbackList");
      this.feedbackList = feedbackList;
      this.onReplyClick = (Function1<FeedbackCollection, Unit>) onReplyClick;
      this.onDeleteClick = (Function1<FeedbackCollection, Unit>) onDeleteClick;
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToParent is false because RecyclerView attaches item views itself.
      ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.feedback_item_layout, parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …      false\n            )");
      // The cast assumes the layout's binding is a FeedbackItemBinding; anything else throws
      // ClassCastException.
      FeedbackItemBinding itemBinding = (FeedbackItemBinding) binding;
      return new FeedbackViewHolder(itemBinding);
   }

   @Override
   public final int getItemCount() {
      return this.feedbackList.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      FeedbackViewHolder feedbackHolder = (FeedbackViewHolder) holder;
      Object element = this.feedbackList.get(position);
      Intrinsics.checkNotNullExpressionValue(element, "feedbackList[position]");
      FeedbackCollection item = (FeedbackCollection) element;
      FeedbackItemBinding itemBinding = feedbackHolder.binding;
      itemBinding.setItem(item);
      // Admins always see the reply display, input and action sections.
      if (Utils.INSTANCE.isAdmin()) {
         itemBinding.replyLayout.setVisibility(View.VISIBLE);
         itemBinding.replyInputLayout.setVisibility(View.VISIBLE);
         itemBinding.replyActionLayout.setVisibility(View.VISIBLE);
      } else {
         String replyMsg = item.getReplyMsg();
         // With no reply text, the reply area is hidden for non-admins.
         if (replyMsg != null && replyMsg.length() > 0) {
            // Non-admins see an existing reply read-only, with the input and action sections
            // hidden.
            itemBinding.replyLayout.setVisibility(View.VISIBLE);
            itemBinding.replyInputLayout.setVisibility(View.GONE);
            itemBinding.replyActionLayout.setVisibility(View.GONE);
         } else {
            itemBinding.replyLayout.setVisibility(View.GONE);
         }
      }

      // Listeners are recreated on each bind, so a recycled holder acts on the item it now shows
      // rather than an earlier one.
      itemBinding.deleteButton.setOnClickListener(new ItemActionListener(this, item, 1));
      itemBinding.replyButton.setOnClickListener(new SalahClickListener(item, feedbackHolder, this, 1));
   }

   public static final class FeedbackViewHolder extends RecyclerView.ViewHolder {
      public final FeedbackItemBinding binding;

      public FeedbackViewHolder(FeedbackItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }
}
