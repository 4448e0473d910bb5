// Stand-in for Google Play services' LocationRequest (its served client needs the Play services
// app): the request the LocationManager-backed client is given; it delivers every location of the
// enabled providers whatever the request says.
package com.google.android.gms.location;

public final class LocationRequest {
    private final boolean waitForAccurateLocation;

    private LocationRequest(boolean waitForAccurateLocation) {
        this.waitForAccurateLocation = waitForAccurateLocation;
    }

    public static LocationRequest create() {
        return new LocationRequest(false);
    }

    public static final class Builder {
        private boolean waitForAccurateLocation;

        public Builder(LocationRequest request) {
            this.waitForAccurateLocation = request.waitForAccurateLocation;
        }

        public Builder setWaitForAccurateLocation(boolean waitForAccurateLocation) {
            this.waitForAccurateLocation = waitForAccurateLocation;
            return this;
        }

        public LocationRequest build() {
            return new LocationRequest(waitForAccurateLocation);
        }
    }
}
