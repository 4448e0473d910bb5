// Stand-in for Google Play services' LocationServices (its served client needs the Play services
// app): gives a FusedLocationProviderClient that reads Android's LocationManager, so locations come
// from the device's enabled providers (under Robolectric, from ShadowLocationManager).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import standin.StandIns;

public class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new ManagerClient((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
    }

    /** Each callback listens to every enabled provider but the passive one; each location reaches it as a LocationResult. */
    private static final class ManagerClient implements FusedLocationProviderClient {
        private static final Map<LocationCallback, LocationListener> LISTENERS = new HashMap<>();
        private final LocationManager manager;

        ManagerClient(LocationManager manager) {
            this.manager = manager;
        }

        @Override
        @SuppressWarnings("MissingPermission")
        public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
            return StandIns.complete(() -> {
                synchronized (LISTENERS) {
                    LocationListener old = LISTENERS.remove(callback);
                    if (old != null) {
                        manager.removeUpdates(old);
                    }
                    LocationListener listener = (Location location) ->
                            callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                    LISTENERS.put(callback, listener);
                    for (String provider : manager.getProviders(true)) {
                        if (provider.equals(LocationManager.PASSIVE_PROVIDER)) {
                            continue; // it repeats the other providers' locations
                        }
                        manager.requestLocationUpdates(provider, 0L, 0f, listener,
                                looper != null ? looper : Looper.getMainLooper());
                    }
                }
                return null;
            });
        }

        @Override
        public Task<Void> removeLocationUpdates(LocationCallback callback) {
            return StandIns.complete(() -> {
                synchronized (LISTENERS) {
                    LocationListener listener = LISTENERS.remove(callback);
                    if (listener != null) {
                        manager.removeUpdates(listener);
                    }
                }
                return null;
            });
        }
    }
}
