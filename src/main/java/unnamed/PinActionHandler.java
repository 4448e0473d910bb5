package unnamed;

import android.view.View;

import org.syrivio.salahtime.database.entities.PinUser;

/**
 * Tap on a person of the pin money list: the screen (the Callback) opens that person's entries.
 */
public final class PinActionHandler implements View.OnClickListener {
    public final Callback callback;
    public final PinUser user;

    public PinActionHandler(Callback callback, PinUser user) {
        this.callback = callback;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        callback.onPinClick(user);
    }

    public interface Callback {
        void onPinClick(PinUser user);
    }
}
