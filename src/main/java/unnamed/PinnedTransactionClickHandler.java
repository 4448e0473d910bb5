package unnamed;

import org.syrivio.salahtime.ui.pin_money.PinMoneyFragment;

/**
 * The pin money screen as the listener of an entries list: a delete click on an entry uses the
 * host's pinStore.
 */
public final class PinnedTransactionClickHandler implements PinnedTransactionsAdapter.OnPinClickListener {
    public final PinMoneyFragment host;

    public PinnedTransactionClickHandler(PinMoneyFragment host) {
        this.host = host;
    }
}
