/*
 * Shows a Qibla compass screen. It works out the great-circle bearing from the device's location
 * to the Kaaba, shows it as text, and stores it in SharedPreferences under "kiblat_derajat".
 * QiblaAngleListener reads that stored value on each heading change to rotate the dial and
 * indicator. onCreate reuses a stored bearing once location permission has been recorded as
 * granted; otherwise it asks for permission, and onRequestPermissionsResult records a grant and
 * calls updateQiblaDirection. The Compass helper is started in onStart and onResume, its listener
 * is unregistered in onPause and onStop, and onStop also stops location updates; currentAngle
 * holds the last heading and is shared with the listener.
 */
package org.syrivio.salahtime.ui.qibla_finder;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import org.syrivio.salahtime.R;

import unnamed.GpsSettingsListener;
import unnamed.CancelListener;
import unnamed.LocationTracker;
import androidx.core.app.ActivityCompat;

public class CompassActivity extends AppCompatActivity {
    public Compass compassHelper;
    public float currentAngle; // current dial angle
    public SharedPreferences prefs;
    public ImageView dial, qiblaIndicator;
    public TextView angleText, currentAngleText, locationText;
    public LocationTracker locationTracker;

    /**
     * Builds a fresh LocationTracker on each call, so a tracker cleared in onStop is replaced
     * here. With a usable location it computes, stores and displays the bearing. Without one it
     * shows a dialog whose positive button gets a GpsSettingsListener built on the tracker, and it
     * hides the indicator.
     */
    public final void updateQiblaDirection() {
        locationTracker = new LocationTracker(this);

        // check if locationTracker can get location
        if (locationTracker.canGetLocation) {
            // get our location
            double yourLatitude;
            // When the tracker holds a Location, its coordinates overwrite the tracker's latitude
            // and longitude fields; otherwise those fields are read as they stand.
            if (locationTracker.location != null) {
                locationTracker.latitude = locationTracker.location.getLatitude();
            }
            yourLatitude = locationTracker.latitude;

            double yourLongitude;
            if (locationTracker.location != null) {
                locationTracker.longitude = locationTracker.location.getLongitude();
            }
            yourLongitude = locationTracker.longitude;

            locationText.setText(yourLatitude + ", " + yourLongitude);
            Log.e("TAG", "GPS is on");

            double latitude;
            if (locationTracker.location != null) {
                locationTracker.latitude = locationTracker.location.getLatitude();
            }
            latitude = locationTracker.latitude;

            double longitude;
            if (locationTracker.location != null) {
                locationTracker.longitude = locationTracker.location.getLongitude();
            }
            longitude = locationTracker.longitude;

            // (0, 0) means no location fix yet
            if ((Math.abs(latitude) < 0.001000) && (Math.abs(longitude) < 0.001000)) {
                qiblaIndicator.setVisibility(View.INVISIBLE);
                // Setting GONE after INVISIBLE leaves the indicator GONE, so it also gives up its
                // layout space.
                qiblaIndicator.setVisibility(View.GONE);
                angleText.setText(getResources().getString(R.string.location_not_ready));
                locationText.setText(getResources().getString(R.string.location_not_ready));
            } else {
                // initial great-circle bearing from the current location to the Kaaba
                double kaabaLat = Math.toRadians(21.422487);
                // Example: at latitude 0 and longitude 39.826206, deltaLon is 0, so y is 0 and x
                // is sin(kaabaLat), which is positive; atan2 then gives 0, a bearing of 0 degrees,
                // due north.
                double lat = Math.toRadians(latitude);
                double deltaLon = Math.toRadians(39.826206 - longitude);
                double y = Math.sin(deltaLon) * Math.cos(kaabaLat);
                double x = Math.cos(lat) * Math.sin(kaabaLat) - Math.sin(lat) * Math.cos(kaabaLat) * Math.cos(deltaLon);
                // atan2 yields -180..180 degrees; adding 360 and taking % 360 maps the result into
                // 0..360, so -90 becomes 270.
                float kiblat = (float) ((Math.toDegrees(Math.atan2(y, x)) + 360.0) % 360.0);

                // The stored bearing is what onCreate reuses on a later launch and what
                // QiblaAngleListener reads on every heading change; apply writes it
                // asynchronously.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putFloat("kiblat_derajat", kiblat);
                editor.apply();

                // Locale.ENGLISH keeps ASCII digits whatever the device language, and %.0f rounds,
                // so 135.6 shows as 136.
                String degree = String.format(Locale.ENGLISH, "%.0f", kiblat);
                String angleTextString = degree + " " + getResources().getString(R.string.degree);
                angleText.setText(angleTextString);

                qiblaIndicator.setVisibility(View.VISIBLE);
            }
        } else {
            // ask the user to turn on GPS
            AlertDialog.Builder builder = new AlertDialog.Builder(locationTracker.context);
            builder.setTitle(locationTracker.context.getResources().getString(R.string.gps_settings_title));
            builder.setMessage(locationTracker.context.getResources().getString(R.string.gps_settings_text));
            builder.setPositiveButton(locationTracker.context.getResources().getString(R.string.settings_button_ok),
                    new GpsSettingsListener(locationTracker));
            builder.setNegativeButton(locationTracker.context.getResources().getString(R.string.settings_button_cancel),
                    new CancelListener());
            builder.show();
            qiblaIndicator.setVisibility(View.INVISIBLE);
            qiblaIndicator.setVisibility(View.GONE);
            angleText.setText(getResources().getString(R.string.pls_enable_location));
            locationText.setText(getResources().getString(R.string.pls_enable_location));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);

        prefs = getSharedPreferences("", Context.MODE_PRIVATE);

        locationTracker = new LocationTracker(this);

        // Keeps the display from sleeping while the user turns to face the bearing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        qiblaIndicator = findViewById(R.id.qibla_indicator);
        dial = findViewById(R.id.dial);
        angleText = findViewById(R.id.angle);
        currentAngleText = findViewById(R.id.currentAngleTv);
        locationText = findViewById(R.id.your_location);

        qiblaIndicator.setVisibility(View.INVISIBLE);
        qiblaIndicator.setVisibility(View.GONE);

        // Only the flag written in onRequestPermissionsResult is checked here, not the system's
        // current permission state.
        Boolean permissionGranted = prefs.getBoolean("permission_granted", false);

        if (permissionGranted) {
            Float prefKiblat = prefs.getFloat("kiblat_derajat", 0);

            // A stored bearing of 0, which is also the default when none was saved, is treated as
            // missing and triggers a fresh calculation.
            if (prefKiblat > 1e-4) {
                String locationStr;
                // When getLocation returns null only the location text changes; the stored bearing
                // is still shown and the indicator made visible.
                if (locationTracker.getLocation() != null) {
                    locationStr = locationTracker.getLocation().getLatitude() + ", " + locationTracker.getLocation().getLongitude();
                } else {
                    locationStr = getResources().getString(R.string.unable_to_get_your_location);
                }
                locationText.setText(locationStr);

                String degree = String.format(Locale.ENGLISH, "%.0f", prefKiblat);
                String angleTextString = degree + " " + getResources().getString(R.string.degree);
                angleText.setText(angleTextString);

                qiblaIndicator.setVisibility(View.VISIBLE);
            } else {
                updateQiblaDirection();
            }
        } else {
            angleText.setText(getResources().getString(R.string.msg_permission_not_granted_yet));
            locationText.setText(getResources().getString(R.string.msg_permission_not_granted_yet));
            // Runtime permission requests exist from API 23 (M); older versions grant manifest
            // permissions at install, so the bearing is computed directly. The request code 1221
            // must match the check in onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION}, 1221);
            } else {
                updateQiblaDirection();
            }
        }

        // initialize your android device sensor capabilities
        compassHelper = new Compass(this);
        // start is not called here; onStart and onResume, which follow onCreate, call it.
        compassHelper.listener = new QiblaAngleListener(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregistering stops sensor callbacks, and with them the dial animations, while the
        // screen is not in the foreground.
        if (compassHelper != null) compassHelper.sensorManager.unregisterListener(compassHelper);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1221) {
            // Fine or, when the user allows only approximate location, coarse location will do
            // for a bearing. An empty result, as from a cancelled request, counts as denial and
            // closes the screen.
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    || grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                // Recording the grant lets later onCreate calls skip the request and go straight
                // to the stored or freshly computed bearing.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("permission_granted", true);
                editor.apply();

                angleText.setText(getResources().getString(R.string.msg_permission_granted));
                locationText.setText(getResources().getString(R.string.msg_permission_granted));
                qiblaIndicator.setVisibility(View.INVISIBLE);
                qiblaIndicator.setVisibility(View.GONE);
                updateQiblaDirection();
            } else {
                Toast.makeText(this.getApplicationContext(), getResources().getString(R.string.toast_permission_required), Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // for the system's orientation sensor registered listeners
        if (compassHelper != null) compassHelper.start(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Log.d("CompassActivity", "start compass");
        if (compassHelper != null) compassHelper.start(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        Log.d("CompassActivity", "stop compass");
        if (compassHelper != null) compassHelper.sensorManager.unregisterListener(compassHelper);

        // Stops location updates and clears the reference; updateQiblaDirection builds a new
        // tracker whenever it is next called.
        if (locationTracker != null) {
            LocationManager locationManager = locationTracker.locationManager;
            if (locationManager != null) {
                locationManager.removeUpdates(locationTracker);
            }
            locationTracker = null;
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so the menu has no entries of its own.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
