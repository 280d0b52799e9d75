/*
 * Feeds sensor readings through Robolectric's shadow SensorManager and checks what
 * OrientationListener and ShakeDetector report, and when each one holds a sensor registration. The
 * send helper builds a SensorEvent for one sensor and hands it to every listener the shadow holds.
 * For that reason, each test adds its sensor to the shadow before the listener registers.
 * OrientationListener comes from getInstance; the second test calls release and then asks
 * getInstance again before registering a callback.
 */
package com.didi.common.orientation

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import com.didi.onehybrid.util.shake.ShakeDetector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/** The sensor listeners, fed by Robolectric's sensor shadows. */
@RunWith(RobolectricTestRunner::class)
class SensorListenersTest {
    private val app = RuntimeEnvironment.getApplication()
    private val sensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    /**
     * The values go into the event in the order given; for the orientation sensor the first value
     * is the heading, and for the accelerometer they are the x, y and z axes.
     */
    private fun send(sensor: Sensor, vararg values: Float) =
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build())

    @Test
    fun orientationListenerSendsSmoothedHeadingCorrectedInLandscapeWhileRegistered() {
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION)
        shadowOf(sensorManager).addSensor(sensor)
        val listener = OrientationListener.getInstance(app)
        val headings = mutableListOf<Float>()
        val callback = OrientationCallback { angle, _, _ -> headings.add(angle) }

        listener.addListener(callback)
        // Adding the first callback is what registers the listener with the sensor manager.
        assertTrue(shadowOf(sensorManager).hasListener(listener, sensor))
        send(sensor, 100f, 1f, 2f) // first reading: far from 0, taken as the new base
        send(sensor, 110f, 1f, 2f) // smoothed to 105
        // Two readings give only one reported heading: the first sets the base and reports
        // nothing, and the second is averaged with it, so (100 + 110) / 2 = 105.
        assertEquals(listOf(105f), headings)

        // Both the landscape qualifier and the 90° device rotation are set before the next
        // reading, so that reading gets the correction.
        RuntimeEnvironment.setQualifiers("+land")
        listener.onOrientationChanged(90)
        send(sensor, 105f, 1f, 2f) // still 105, rotated by 90: (105 + 270) % 360
        // 105 + 270 = 375, and 375 % 360 = 15; the 0.001 tolerance absorbs float rounding.
        assertEquals(15f, headings.last(), 0.001f)

        // Removing the only callback also drops the sensor registration.
        listener.removeListener(callback)
        assertFalse(shadowOf(sensorManager).hasListener(listener, sensor))
    }

    @Test
    fun orientationListenerRegistersAgainAfterRelease() {
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION)
        shadowOf(sensorManager).addSensor(sensor)
        // Release comes first, so the registration checked below comes from a listener obtained
        // after a release.
        OrientationListener.getInstance(app).release()

        val listener = OrientationListener.getInstance(app)
        listener.addListener { _, _, _ -> }
        assertTrue(shadowOf(sensorManager).hasListener(listener, sensor))
        listener.release()
    }

    @Test
    fun shakeDetectorCallsOnShakeAfterFourStrongReadings() {
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensorManager).addSensor(sensor)
        var shakes = 0
        val detector = ShakeDetector(app)
        detector.setOnShakeListener(object : ShakeDetector.OnShakeListener {
            override fun onShake() {
                shakes++
            }
        })
        detector.start()
        // The first three strong readings have x = 25, which makes no shake on its own.
        repeat(3) { send(sensor, 25f, 0f, 9.8f) }
        send(sensor, 1f, 0f, 9.8f) // a weak reading does not count
        assertEquals(0, shakes)
        // The fourth strong reading is on the y axis, and it still completes the count. So
        // strength is not read from x alone, and the weak reading before it did not reset the
        // count.
        send(sensor, 0f, -30f, 9.8f)
        assertEquals(1, shakes)

        detector.stop()
        // hasListener is called without a sensor, so stop must have removed the detector from
        // every sensor.
        assertFalse(shadowOf(sensorManager).hasListener(detector))
    }
}
