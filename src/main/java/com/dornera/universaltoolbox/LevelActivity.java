package com.dornera.universaltoolbox;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dornera.universaltoolbox.base.ToolBaseActivity;

/**
 * 水平仪：由加速度传感器测到的重力方向算出手机左右、上下的倾斜角度，
 * 气泡向较高的一侧移动
 */
public class LevelActivity extends ToolBaseActivity implements SensorEventListener {
    public SensorManager sensorManager;
    public View levelFrame;
    public View bubble;
    public TextView angleView;
    public float angleX, angleY;   // 左右、上下倾斜角度（度）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);
        levelFrame = findViewById(R.id.level_frame);
        bubble = findViewById(R.id.level_bubble);
        angleView = findViewById(R.id.level_angle);
        angleView.setText(getString(R.string.倾斜角度, angleX, angleY));
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        angleX = (float) Math.toDegrees(Math.atan2(x, Math.sqrt(y * y + z * z)));
        angleY = (float) Math.toDegrees(Math.atan2(y, Math.sqrt(x * x + z * z)));
        // 右边抬起（angleX > 0）气泡往右，上边抬起（angleY > 0）气泡往上
        float maxX = (levelFrame.getWidth() - bubble.getWidth()) / 2f;
        float maxY = (levelFrame.getHeight() - bubble.getHeight()) / 2f;
        bubble.setTranslationX(angleX / 90 * maxX);
        bubble.setTranslationY(-angleY / 90 * maxY);
        angleView.setText(getString(R.string.倾斜角度, angleX, angleY));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
