/*
 * Holds a private copy of one person's entries, which setTransactions replaces as a whole, and
 * binds each row's note, creation date and signed amount. The sign comes from an exact comparison
 * of the type with "DEBIT", and every other value, null included, is shown with a plus. Each
 * delete button gets a PositionClickListener built from this adapter, the row's holder and the
 * code 2.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.database.entities.PinUserTransaction;

/**
 * The entries of one person: note with date, signed amount (credits +, debits -) and a delete
 * button.
 */
public final class PinnedTransactionsAdapter extends RecyclerView.Adapter<PinnedTransactionsAdapter.TransactionViewHolder> {
    public final OnPinClickListener listener;
    /**
     * Separate from the list passed to setTransactions, so later changes to that list do not reach
     * the rows until setTransactions runs again.
     */
    public final ArrayList<PinUserTransaction> transactions = new ArrayList<>();

    public PinnedTransactionsAdapter(OnPinClickListener listener) {
        this.listener = listener;
    }

    public void setTransactions(List<PinUserTransaction> entries) {
        transactions.clear();
        transactions.addAll(entries);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TransactionItemLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.transaction_item_layout, parent, false);
        return new TransactionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionViewHolder holder, int position) {
        PinUserTransaction transaction = transactions.get(position);
        // The note and the creation date share one text view, on two lines.
        holder.binding.noteText.setText(transaction.getNote() + "\n" + transaction.getCreatedOn());
        // Putting the constant first keeps a null type from throwing; for example, a "DEBIT" entry
        // of 50 shows "-50" and a "CREDIT" entry shows "+50".
        String sign = "DEBIT".equals(transaction.getTransactionType()) ? "-" : "+";
        holder.binding.amountText.setText(sign + transaction.getAmount());
        // A new listener is made on every bind and replaces the one left from the row's earlier
        // entry.
        holder.binding.deleteButton.setOnClickListener(new PositionClickListener(this, holder, 2));
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    /**
     * The screen that shows the entries; its store deletes them.
     */
    public interface OnPinClickListener {
    }

    public static final class TransactionViewHolder extends RecyclerView.ViewHolder {
        public final TransactionItemLayoutBinding binding;

        public TransactionViewHolder(TransactionItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
