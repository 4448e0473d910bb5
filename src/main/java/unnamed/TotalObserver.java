/*
 * Observer that rewrites the pin money screen's total label each time the observed count changes.
 */
package unnamed;

import androidx.lifecycle.Observer;

import org.syrivio.salahtime.ui.pin_money.PinMoneyFragment;

/**
 * Shows how many people the pin money list holds.
 */
public final class TotalObserver implements Observer<Long> {
    public final PinMoneyFragment fragment;

    public TotalObserver(PinMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Long total) {
        // A null count is shown as 0, so the label never reads "null".
        fragment.binding.totalText.setText("Total persons: " + (total != null ? total : 0L));
    }
}
