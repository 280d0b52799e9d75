/*
 * Counts accelerometer readings where any axis exceeds 20 in magnitude, and fires the listener
 * once the count reaches four. A null context leaves the sensor manager unset, so start and stop
 * then do nothing. Set the listener, then call start to register; call stop to unregister.
 */
package com.didi.onehybrid.util.shake

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.peltelin.driver.util.ServiceUtils
import kotlin.math.abs

class ShakeDetector(context: Context?) : SensorEventListener {
    private val shakeThreshold = 20
    private var sensorManager: SensorManager? = null
    private var onShakeListener: OnShakeListener? = null
    /**
     * Neither time nor calm readings reset this, so four strong readings spread over any period
     * still count as one shake.
     */
    private var shakeCount = 0

    interface OnShakeListener {
        fun onShake()
    }

    init {
    if (context != null) {
        sensorManager = ServiceUtils.getSystemService(context.applicationContext, Context.SENSOR_SERVICE) as SensorManager
    }
}

    fun setOnShakeListener(listener: OnShakeListener) {
        onShakeListener = listener
    }

    fun start() {
        sensorManager?.registerListener(this, sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL)
    }

    fun stop() {
        sensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val sensorType = event.sensor.type
        val values = event.values
        if (sensorType == Sensor.TYPE_ACCELEROMETER) {
            if (abs(values[0]) > shakeThreshold || abs(values[1]) > shakeThreshold || abs(values[2]) > shakeThreshold) {
                shakeCount++
                println("sensor value  ==  ${values[0]} ${values[1]} ${values[2]}")

                // With no listener set, the count keeps rising past four. Once a listener is set,
                // the next strong reading fires it and resets the count to zero.
                if (onShakeListener != null && shakeCount >= 4) {
                    shakeCount = 0
                    onShakeListener!!.onShake()
                }
            }

        }
    }

    /**
     * Accuracy changes are ignored.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }
}
