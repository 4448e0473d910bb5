/*
 * Base callback whose onLocationResult does nothing unless a subclass overrides it.
 */
package unnamed;

import com.google.android.gms.location.LocationResult;

public abstract class LocationCallbackBase {
    public void onLocationResult(LocationResult result) {
    }
}
