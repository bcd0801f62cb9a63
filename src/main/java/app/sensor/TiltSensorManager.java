/*
 * Wraps the gyroscope and forwards each reading to one TiltListener as two rotation speeds. Call
 * register to start readings and unregister to stop them. Both do nothing when there is no
 * SensorManager or no gyroscope.
 */
package app.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import android.util.Log;

public class TiltSensorManager implements SensorEventListener {
    public SensorManager sensorManager;
    public Sensor gyroscope;
    public TiltListener listener;

    public TiltSensorManager(Context context) {
        sensorManager = (SensorManager) context.getSystemService(context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return;
        }
        // Stays null when the device has no gyroscope, which turns register and unregister into
        // no-ops.
        gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
    }

    public void setListener(TiltListener listener) {
        this.listener = listener;
    }

    public void register() {
        if (gyroscope == null) {
            return;
        }
        // SENSOR_DELAY_GAME requests a fast rate that suits motion-driven rendering.
        sensorManager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_GAME);
        Log.e("asd"," sensorManager.registerListener");
    }

    public void unregister() {
        if (gyroscope == null) {
            return;
        }
        // Removes this listener from every sensor it was registered on.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];  // 上下俯仰速度
        float y = event.values[1];  // 左右滚动速度
        if (listener != null) {
            // The listener's x receives values[1] and its y receives values[0], so values (0.2,
            // -0.5) arrive as onTilt(-0.5, 0.2). Readings are dropped while no listener is set.
            listener.onTilt(y, x);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }


    public interface TiltListener {
        void onTilt(float x, float y);
    }

}
