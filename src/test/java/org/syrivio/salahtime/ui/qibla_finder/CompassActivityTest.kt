/*
 * Robolectric tests for CompassActivity, the Qibla compass. The tests put a last known location in
 * the shadow LocationManager and grant permissions. They call onRequestPermissionsResult with
 * request code 1221 themselves, then check the bearing text. In the full test, accelerometer and
 * magnetic sensors are added before resume and fed readings through the shadow SensorManager. The
 * rotate animations are then evaluated at their end to read the angles the dial and the marker
 * settle on. TestSupport.reset runs after each test.
 */
package org.syrivio.salahtime.ui.qibla_finder

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Matrix
import android.hardware.Sensor
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.animation.Transformation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import org.syrivio.salahtime.R
import org.syrivio.salahtime.TestSupport
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/** J29: the Qibla compass, with the location and sensors Robolectric feeds. */
@RunWith(RobolectricTestRunner::class)
class CompassActivityTest {

    @After
    fun tearDown() = TestSupport.reset()

    @Test
    fun showsTheBearingFromTheLocationAndTurnsTheDialWithTheHeading() {
        // The home screen's Qibla card opens the compass.
        val home = TestSupport.startMain()
        home.findViewById<View>(R.id.qiblaFinderCv)!!.performClick()
        // The activity is built from the intent the home card started and only created at this
        // point. That way the sensors can be added before start and resume.
        val controller = Robolectric.buildActivity(CompassActivity::class.java, shadowOf(home).nextStartedActivity).create()
        val activity = controller.get()
        // The sensors are registered on the shadow of the helper's own SensorManager, so its
        // listeners receive the events sent below.
        val sensors = shadowOf(activity.compassHelper.sensorManager)
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD))
        controller.start().resume()
        // The location has to be in place before the permission result, because that result
        // triggers the bearing calculation.
        locationOn(activity, 17.3850, 78.4867)

        // The user grants the location permission the screen asked for.
        shadowOf(activity.application).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        // The test delivers the permission result directly, with request code 1221 and both
        // permissions granted.
        activity.onRequestPermissionsResult(1221, arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION),
            intArrayOf(PERMISSION_GRANTED, PERMISSION_GRANTED))

        // From 17.3850, 78.4867 the Qibla bearing rounds to 283 degrees.
        assertEquals("283 degrees", activity.angleText.text.toString())
        // Kotlin prints the Double 17.3850 as 17.385, so the trailing zero is dropped.
        assertEquals("17.385, 78.4867", activity.locationText.text.toString())

        // The phone lies flat with its top towards 283 degrees, the Qibla from there.
        sensors.sendSensorEventToListeners(reading(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f))
        val heading = Math.toRadians(283.0)
        // The horizontal field is (-20 sin h, 20 cos h) with a downward z of -40. For h = 283
        // degrees that is about (19.5, 4.5), which points magnetic north so that the device's top
        // faces 283 degrees.
        sensors.sendSensorEventToListeners(
            reading(Sensor.TYPE_MAGNETIC_FIELD, (-20 * sin(heading)).toFloat(), (20 * cos(heading)).toFloat(), -40f))
        // Running the main looper lets the sensor callbacks update the views and start their
        // animations.
        ShadowLooper.idleMainLooper()

        assertEquals("283 degrees", activity.currentAngleText.text.toString())
        // Allows 0.5 degrees for float rounding in the heading calculation.
        assertEquals(283f, activity.currentAngle, 0.5f)
        assertEquals(R.drawable.qibla_adobe_express, shadowOf(activity.qiblaIndicator.drawable).createdFromResId)
        // The dial turns to the heading; the marker ends on the Qibla, which is straight ahead.
        assertSameAngle(-283f, endRotation(activity.dial))
        assertSameAngle(0f, endRotation(activity.qiblaIndicator))
    }

    @Test
    fun approximateLocationIsEnoughForTheBearing() {
        val activity = Robolectric.buildActivity(CompassActivity::class.java).setup().get()
        locationOn(activity, 17.3850, 78.4867)

        // The user allows only approximate location.
        shadowOf(activity.application).grantPermissions(ACCESS_COARSE_LOCATION)
        activity.onRequestPermissionsResult(1221, arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION),
            intArrayOf(PERMISSION_DENIED, PERMISSION_GRANTED))

        // Coarse location alone must not close the screen.
        assertFalse(activity.isFinishing)
        assertEquals("283 degrees", activity.angleText.text.toString())
    }

    @Test
    fun withLocationOffItAsksToTurnItOn() {
        val activity = Robolectric.buildActivity(CompassActivity::class.java).setup().get()
        val locations = activity.getSystemService(LocationManager::class.java)
        // With both GPS and network disabled, no location provider is available.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)

        shadowOf(activity.application).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        // Only the fine permission is reported as granted. The location is what is off.
        activity.onRequestPermissionsResult(1221, arrayOf(ACCESS_FINE_LOCATION), intArrayOf(PERMISSION_GRANTED))

        assertEquals("Location is off", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        // The bearing label shows a prompt in place of an angle.
        assertEquals("Please enable location", activity.angleText.text.toString())
    }

    /**
     * Enables GPS and sets its last known fix. getLastKnownLocation then returns these coordinates
     * without waiting for updates.
     */
    private fun locationOn(activity: CompassActivity, latitude: Double, longitude: Double) {
        val locations = activity.getSystemService(LocationManager::class.java)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; this.longitude = longitude })
    }

    private fun reading(type: Int, vararg values: Float) =
        SensorEventBuilder.newBuilder(ShadowSensor.newInstance(type), values).build()

    private fun assertSameAngle(expected: Float, actual: Float) =
        assertEquals(0f, ((actual - expected) % 360 + 540) % 360 - 180, 0.5f)

    /** The angle a view's rotate animation leaves it at. */
    private fun endRotation(view: View): Float {
        val animation = view.animation
        // The view only stays at its final angle if fillAfter is set, so the test checks that
        // first.
        assertTrue(animation.fillAfter)
        // Any 100 by 100 size works here, because rotation angle does not depend on the pivot.
        animation.initialize(100, 100, 100, 100)
        val transformation = Transformation()
        // The first call at time 0 starts the animation clock. The second, 10,000 ms later, yields
        // the final transform, provided the animation lasts less than that.
        animation.getTransformation(0, transformation)
        animation.getTransformation(10_000, transformation)
        val matrix = FloatArray(9).also { transformation.matrix.getValues(it) }
        // For a rotation matrix, MSKEW_Y holds sin and MSCALE_X holds cos, so atan2 returns the
        // angle in (-180, 180].
        return Math.toDegrees(atan2(matrix[Matrix.MSKEW_Y], matrix[Matrix.MSCALE_X]).toDouble()).toFloat()
    }
}
