package com.dornera.universaltoolbox;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.dornera.universaltoolbox.base.ToolBaseActivity;

import app.sensor.TiltSensorManager;

/**
 * 水平仪：TiltSensorManager 给出陀螺仪的转动速度（弧度/秒），
 * 按时间累加成倾斜角度，气泡向较高的一侧移动
 */
public class LevelActivity extends ToolBaseActivity implements TiltSensorManager.TiltListener {
    public TiltSensorManager tiltSensorManager;
    public View levelFrame;
    public View bubble;
    public TextView angleView;
    public float angleX, angleY;   // 左右、上下倾斜角度（度）
    public long lastTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);
        levelFrame = findViewById(R.id.level_frame);
        bubble = findViewById(R.id.level_bubble);
        angleView = findViewById(R.id.level_angle);
        angleView.setText(getString(R.string.倾斜角度, angleX, angleY));
        tiltSensorManager = new TiltSensorManager(this);
        tiltSensorManager.setListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lastTime = 0;
        tiltSensorManager.register();
    }

    @Override
    protected void onPause() {
        super.onPause();
        tiltSensorManager.unregister();
    }

    @Override
    public void onTilt(float x, float y) {
        long now = SystemClock.elapsedRealtime();
        if (lastTime != 0) {
            float seconds = (now - lastTime) / 1000f;
            angleX = Math.max(-90, Math.min(90, angleX + (float) Math.toDegrees(x * seconds)));
            angleY = Math.max(-90, Math.min(90, angleY + (float) Math.toDegrees(y * seconds)));
        }
        lastTime = now;
        // 右边向下（angleX > 0）气泡往左，上边抬起（angleY > 0）气泡往上
        float maxX = (levelFrame.getWidth() - bubble.getWidth()) / 2f;
        float maxY = (levelFrame.getHeight() - bubble.getHeight()) / 2f;
        bubble.setTranslationX(-angleX / 90 * maxX);
        bubble.setTranslationY(-angleY / 90 * maxY);
        angleView.setText(getString(R.string.倾斜角度, angleX, angleY));
    }
}
