/*
 * On each emission, points the adapter's callback at the fragment, then replaces the adapter's
 * people, so rows bound from the new data carry that callback. The adapter is attached to the list
 * only when another adapter or none is attached, so the list is not reset on every change.
 */
package unnamed;

import androidx.lifecycle.Observer;

import java.util.List;

import org.syrivio.salahtime.database.entities.PinUser;
import org.syrivio.salahtime.ui.pin_money.PinMoneyFragment;

/**
 * Shows the people stored in Room each time the table changes.
 */
public final class PinsObserver implements Observer<List<PinUser>> {
    public final PinMoneyFragment fragment;

    public PinsObserver(PinMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<PinUser> users) {
        PinMoneyAdapter adapter = fragment.pinAdapter;
        adapter.callback = fragment;
        adapter.setPins(users);
        if (fragment.binding.recyclerView.getAdapter() != adapter) {
            fragment.binding.recyclerView.setAdapter(adapter);
        }
    }
}
