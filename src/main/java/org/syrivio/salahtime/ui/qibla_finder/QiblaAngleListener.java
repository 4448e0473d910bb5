/*
 * Reacts to each heading from Compass by animating the dial and the Qibla indicator over 500 ms
 * and showing the heading in degrees. It swaps the indicator image when the heading lies within 2
 * degrees of the bearing that CompassActivity stored in preferences. It also writes the heading
 * back into the activity's currentAngle, which is the starting point of the next dial animation.
 */
package org.syrivio.salahtime.ui.qibla_finder;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import java.util.Locale;

import org.syrivio.salahtime.R;

public final class QiblaAngleListener implements Compass.AngleListener {
    public final CompassActivity activity;

    public QiblaAngleListener(CompassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAngleChanged(float angle) {
        CompassActivity activity = this.activity;
        // Rotate the dial behind the Qibla marker or indicator
        Animation dialRotation = new RotateAnimation(
                -activity.currentAngle, -angle,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        activity.currentAngle = angle;

        dialRotation.setDuration(500);
        dialRotation.setRepeatCount(0);
        // setFillAfter keeps the final rotation once the animation ends instead of snapping back
        // to the start.
        dialRotation.setFillAfter(true);
        activity.dial.startAnimation(dialRotation);
        Log.d("CompassActivity", "will set rotation from " + activity.currentAngle + " to " + angle);

        // Rotate the Qibla indicator
        float qiblaAngle = activity.prefs.getFloat("kiblat_derajat", 0);
        Animation arrowRotation = new RotateAnimation(
                -activity.currentAngle + qiblaAngle, -angle + qiblaAngle,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        StringBuilder builder = new StringBuilder("adjustArrowQiblat: ");
        // The difference is wrapped into -180..180, so a heading of 359 with a bearing of 1 gives
        // -2, inside the ±2 window.
        float offset = ((angle - qiblaAngle) % 360 + 540) % 360 - 180;
        Log.d("CompassActivity", builder.append(offset).toString());

        String degreeText = String.format(Locale.ENGLISH, "%.0f", angle) + " "
                + activity.getResources().getString(R.string.degree);
        activity.currentAngleText.setText(degreeText);

        // highlight the indicator when facing the Qibla within 2 degrees
        if (offset >= -2.0f && offset <= 2.0f) {
            activity.qiblaIndicator.setImageResource(R.drawable.qibla_adobe_express);
        } else {
            activity.qiblaIndicator.setImageResource(R.drawable.qibla);
        }
        activity.currentAngle = angle;

        arrowRotation.setDuration(500);
        arrowRotation.setRepeatCount(0);
        arrowRotation.setFillAfter(true);
        activity.qiblaIndicator.startAnimation(arrowRotation);

        if (qiblaAngle > 0) {
            activity.qiblaIndicator.setVisibility(View.VISIBLE);
        } else {
            activity.qiblaIndicator.setVisibility(View.INVISIBLE);
            activity.qiblaIndicator.setVisibility(View.GONE);
        }
    }
}
