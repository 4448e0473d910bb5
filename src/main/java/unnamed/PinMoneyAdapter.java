/*
 * Keeps its own copy of the people list, which setPins replaces as a whole, and binds each row's
 * name, phone and balance from it. Each bind attaches a new click handler that carries that row's
 * person and the callback held at that moment, so a tap uses the callback that was in place when
 * the row was bound. The transaction manager is built once from the activity and lasts as long as
 * the adapter.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.database.entities.PinUser;

/**
 * The people of the pin money screen with their phone and balance. Tapping a person goes to
 * callback; transactionManager removes a person's entries.
 */
public final class PinMoneyAdapter extends RecyclerView.Adapter<PinMoneyAdapter.PinViewHolder> {
    public final TransactionManager transactionManager;
    /**
     * Other classes index this list by adapter position, such as the swipe handler, so it must
     * stay in step with what is shown.
     */
    public final ArrayList<PinUser> pins = new ArrayList<>();
    public PinActionHandler.Callback callback;

    public PinMoneyAdapter(Activity activity) {
        this.transactionManager = new TransactionManager(activity);
    }

    public void setPins(List<PinUser> users) {
        pins.clear();
        pins.addAll(users);
        // Every row is redrawn because the whole list is replaced and no per-item difference is
        // worked out.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PinViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PinUserItemLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.pin_user_item_layout, parent, false);
        return new PinViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PinViewHolder holder, int position) {
        PinUser user = pins.get(position);
        holder.binding.nameText.setText(user.getName());
        holder.binding.phoneText.setText(user.getPhone());
        // A person without entries has no balance stored yet.
        String balance = user.getTotalAmount() != null ? user.getTotalAmount() : "0";
        // A stored total of "250" shows as "Balance: 250", and a null total shows as "Balance: 0".
        holder.binding.amountText.setText("Balance: " + balance);
        holder.itemView.setOnClickListener(new PinActionHandler(callback, user));
    }

    @Override
    public int getItemCount() {
        return pins.size();
    }

    public static final class PinViewHolder extends RecyclerView.ViewHolder {
        public final PinUserItemLayoutBinding binding;

        public PinViewHolder(PinUserItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
