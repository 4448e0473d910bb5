// Stand-in for Google Play services' FusedLocationProviderClient (its served client needs the Play
// services app): location updates from Android's LocationManager (see LocationServices).
package com.google.android.gms.location;

import android.os.Looper;

import com.google.android.gms.tasks.Task;

public interface FusedLocationProviderClient {
    Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper);

    Task<Void> removeLocationUpdates(LocationCallback callback);
}
