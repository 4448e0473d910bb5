/*
 * Runnable that defers one of three calls, chosen by kind, using a target, three untyped arguments
 * and a timestamp: kind 0 sets the screen on a ScreenTracker's service, kind 1 sets a property on
 * a PropertyStore, and any other kind logs a screen view through a ScreenService. Each branch
 * casts target and arguments to the types it expects, so a mismatched kind throws
 * ClassCastException.
 */
package unnamed;

import android.os.Bundle;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;
    public final long timestamp;

    public DeferredTask(Object target, Object first, Object second, Object third, long timestamp, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ScreenTracker tracker = (ScreenTracker) this.target;
                String key = (String) this.first;
                // A null first argument clears the screen: setScreen gets null instead of a
                // ScreenRecord built from third, first and the timestamp.
                if (key == null) {
                    tracker.service.setScreen((String) this.second, null);
                } else {
                    ScreenRecord record = new ScreenRecord((String) this.third, key, this.timestamp);
                    tracker.service.setScreen((String) this.second, record);
                }
                break;
            case 1:
                ((PropertyStore) this.target).setProperty((String) this.first, (String) this.second, this.third, this.timestamp);
                break;
            default:
                ScreenService screenService = (ScreenService) this.target;
                Bundle bundle = (Bundle) this.first;
                ScreenRecord currentScreen = (ScreenRecord) this.second;
                ScreenRecord previousScreen = (ScreenRecord) this.third;
                long longValue = this.timestamp;
                // screen_name and screen_class are taken out of the bundle before it is turned
                // into the screen_view event params.
                bundle.remove("screen_name");
                bundle.remove("screen_class");
                screenService.logScreenView(currentScreen, previousScreen, longValue, true, screenService.host.getUtils().buildEventParams(null, "screen_view", bundle, null, false));
                break;
        }
    }
}
