package org.syrivio.salahtime.ui.qibla_finder;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * The device heading from the accelerometer and the magnetic field sensor. Each reading updates a
 * smoothed copy of its vector; once both vectors are known, every reading gives the azimuth
 * (degrees clockwise from magnetic north, 0 to 360) to the listener.
 */
public final class Compass implements SensorEventListener {

    /** Receives each new heading in degrees. */
    public interface AngleListener {
        void onAngleChanged(float angle);
    }

    // Weight of the previous value in the smoothing of each vector.
    private static final float SMOOTHING = 0.97f;

    public final SensorManager sensorManager;
    public AngleListener listener;
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    private boolean hasGravity;
    private boolean hasGeomagnetic;

    public Compass(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * Registers for both sensors; registering again while registered keeps one registration. A
     * device without one of them gets no headings.
     */
    public void start(Context context) {
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (accelerometer != null && magnetometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
            sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int type = event.sensor.getType();
        if (type == Sensor.TYPE_ACCELEROMETER) {
            smooth(gravity, event.values, hasGravity);
            hasGravity = true;
        } else if (type == Sensor.TYPE_MAGNETIC_FIELD) {
            smooth(geomagnetic, event.values, hasGeomagnetic);
            hasGeomagnetic = true;
        }
        float[] rotation = new float[9];
        // getRotationMatrix fails in free fall or near a strong magnet; that reading is skipped.
        if (hasGravity && hasGeomagnetic && SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            float[] orientation = new float[3];
            SensorManager.getOrientation(rotation, orientation);
            float azimuth = (float) ((Math.toDegrees(orientation[0]) + 360.0) % 360.0);
            if (listener != null) {
                listener.onAngleChanged(azimuth);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // The heading is used whatever the accuracy.
    }

    // The first reading is taken as it is, later ones are blended in.
    private static void smooth(float[] kept, float[] reading, boolean hasKept) {
        for (int i = 0; i < 3; i++) {
            kept[i] = hasKept ? SMOOTHING * kept[i] + (1 - SMOOTHING) * reading[i] : reading[i];
        }
    }
}
