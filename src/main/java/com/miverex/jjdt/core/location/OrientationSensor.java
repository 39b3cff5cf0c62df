/*
 * Wraps the device orientation sensor and forwards the first value of each reading to a single
 * listener. start registers for UI-rate updates only when the device has that sensor, and stop
 * unregisters. A reading that arrives while no listener is set is dropped.
 */
package com.miverex.jjdt.core.location;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 方向传感器，回调朝向角度
 */
public class OrientationSensor implements SensorEventListener {
    private final SensorManager sensorManager;
    private OnOrientationListener listener;

    public OrientationSensor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnOrientationListener(OnOrientationListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("deprecation")
    public void start() {
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        // Without the sensor, start does nothing and no callbacks ever arrive.
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (listener != null) {
            // For the orientation sensor values[0] is the azimuth in degrees, passed on unchanged
            // as the bearing.
            listener.onOrientationChanged(event.values[0]);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface OnOrientationListener {
        void onOrientationChanged(float bearing);
    }
}
