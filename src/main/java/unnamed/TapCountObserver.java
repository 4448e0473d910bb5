package unnamed;

import android.util.Log;

import androidx.lifecycle.Observer;

/**
 * Follows the tap counter's count (kind 24: the tap count screen) and logs each new value; the
 * layout itself shows the count.
 */
public final class TapCountObserver implements Observer<Integer> {
    public final Object owner;
    public final int kind;

    public TapCountObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Integer count) {
        Log.d("TapCountFragment", "tapCount: " + count);
    }
}
