// Stand-in for Google Play services' LocationCallback (its served client needs the Play services
// app): receives the locations the LocationManager-backed client delivers.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
