/*
 * Shared source that turns orientation-sensor readings into heading, pitch and roll callbacks. One
 * instance holds a list of OrientationCallback objects: adding the first starts both the
 * display-rotation listener and the sensor, removing the last stops them, and release stops them
 * too, drops the context and clears the instance. Each sensor event smooths the heading, corrects
 * it by the last display rotation when the screen is landscape, and hands it to a copy of the
 * callback list. The rotation field is written by onOrientationChanged and read by
 * onSensorChanged.
 */
package com.didi.common.orientation;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import com.peltelin.driver.util.ServiceUtils;

import java.util.ArrayList;
import java.util.List;

public class OrientationListener extends OrientationEventListener implements SensorEventListener {
    /**
     * Registered callbacks in insertion order; addListener keeps duplicates out, and the list's
     * size decides when the sensors start and stop.
     */
    private List<OrientationCallback> listeners = new ArrayList<>();
    private Context context = null;
    /**
     * Last known display rotation in degrees, starting at 0; negative values are never stored.
     */
    private int orientation;


    private OrientationListener(Context context) {
        // Rotation events use SENSOR_DELAY_NORMAL, while the orientation sensor is registered at
        // SENSOR_DELAY_UI in addListener.
        super(context, SensorManager.SENSOR_DELAY_NORMAL);
        this.context = context;
    }

    private static OrientationListener instance;

    /**
     * The first call fixes the application context; contexts passed later are ignored until
     * release, after which the next call makes a new instance.
     */
    public static OrientationListener getInstance(Context context) {
        if (instance == null) {
            instance = new OrientationListener(context.getApplicationContext());
        }
        return instance;
    }

    public void release() {
        listeners.clear();
        // Exceptions while stopping are swallowed, so context and instance are still cleared
        // afterwards.
        try {
            disable();
            SensorManager sensorManager = (SensorManager) ServiceUtils.getSystemService(context, Context.SENSOR_SERVICE);
            if (!sensorManager.getSensorList(Sensor.TYPE_ORIENTATION).isEmpty())
                sensorManager.unregisterListener(this);
        } catch (Exception e) {
        }
        context = null;
        instance = null;
    }

    public void addListener(OrientationCallback listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            // Size 1 means the list just went from empty to one, so the hardware is started once
            // rather than per callback.
            if (listeners.size() == 1) {
                try {
                    enable();
                    SensorManager sensorManager = (SensorManager) ServiceUtils.getSystemService(context, Context.SENSOR_SERVICE);
                    List<Sensor> listSensors = sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
                    // Devices without an orientation sensor get only rotation updates and so never
                    // call back.
                    if (!listSensors.isEmpty()) {
                        Sensor orientationSensor = listSensors.get(0);
                        sensorManager.registerListener(this, orientationSensor, SensorManager.SENSOR_DELAY_UI);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    public void removeListener(OrientationCallback listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
            if (listeners.isEmpty()) {
                try {
                    disable();
                    SensorManager sensorManager = (SensorManager) ServiceUtils.getSystemService(context, Context.SENSOR_SERVICE);
                    if (!sensorManager.getSensorList(Sensor.TYPE_ORIENTATION).isEmpty())
                        sensorManager.unregisterListener(this);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Running heading average, starting at 0; a first reading more than 30 degrees away only seeds
     * it, e.g. 200 is stored and not dispatched.
     */
    private float smoothedAngle = 0;

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Per the Android sensor API, values hold azimuth, pitch and roll in degrees; only the
        // azimuth is smoothed and corrected, while pitch and roll pass through as read.
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            // TYPE_ORIENTATION 虽已过时，这里仍用它获取物理朝向
            float angle = event.values[0];
            float pitch = event.values[1];
            float roll = event.values[2];

            // Exact zero readings are dropped; a jump over 30 degrees resets the average and drops
            // the event, e.g. 355 to 5 differs by 350 across north and resets.
            if (angle == 0) {           // 忽略为0的读数
                return;
            } else if (Math.abs(smoothedAngle - angle) > 30) {
                smoothedAngle = angle;
                return;
            }

            // Otherwise average with the previous value: 100 then 110 gives 105, which is
            // dispatched.
            smoothedAngle = (smoothedAngle + angle) / 2;
            angle = smoothedAngle;

            boolean isLandscape = false;
            try {
                // If the configuration cannot be read, the screen is treated as portrait and no
                // correction is applied.
                isLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            } catch (Exception e) {
            }
            int phoneOrientation = orientation;

            //若屏幕是横屏，依据物理朝向和显示朝向修正为地理朝向。
            try {
                if (isLandscape) {
                    // Rotation near 90 adds 270, near 180 adds 180 and near 270 adds 90, all mod
                    // 360; e.g. heading 100 at rotation 90 becomes 10. Rotations up to 45 or from
                    // 315 leave it unchanged.
                    if (phoneOrientation > 45 && phoneOrientation <= 135) {
                        angle = (angle + 270) % 360;
                    } else if (phoneOrientation > 135 && phoneOrientation <= 225) {
                        angle = (angle + 180) % 360;
                    } else if (phoneOrientation > 225 && phoneOrientation < 315) {
                        angle = (angle + 90) % 360;
                    }
                }

                // Iterating a copy lets a callback add or remove listeners without a
                // ConcurrentModificationException on the live list.
                List<OrientationCallback> temp = new ArrayList<>();
                temp.addAll(listeners);
                for (OrientationCallback listener: temp) {
                    if (listener == null) {
                        continue;
                    }
                    listener.onOrientation(angle, pitch, roll);
                }
            }catch(OutOfMemoryError | ArrayIndexOutOfBoundsException e){

            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onOrientationChanged(int orien) {
        // Negative input, -1 from OrientationEventListener when the device lies flat, is ignored
        // so the last known rotation is kept.
        if (orien >= 0) this.orientation = orien;
    }

}
