/*
 * Starts the location settings activity through the context held by the LocationTracker it was
 * built with. It ignores which button was pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * The "enable location" dialog's OK button: opens the system's location settings.
 */
public final class GpsSettingsListener implements DialogInterface.OnClickListener {
    public final LocationTracker tracker;

    public GpsSettingsListener(LocationTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        tracker.context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
