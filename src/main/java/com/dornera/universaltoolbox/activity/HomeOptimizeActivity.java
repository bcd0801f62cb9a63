package com.dornera.universaltoolbox.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dornera.universaltoolbox.R;
import com.dornera.universaltoolbox.base.ToolBaseActivity;

import app.battery.AppPrefs;
import app.cleaner.DeviceBoostTask;

/**
 * 一键优化：关闭后台用户应用，统计开着的 Wi-Fi、蓝牙、自动同步（DeviceBoostTask）
 */
public class HomeOptimizeActivity extends ToolBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_optimize);
        TextView resultText = findViewById(R.id.tvResult);
        resultText.setText(R.string.care_optimizing);
        new DeviceBoostTask(this, count -> {
            AppPrefs.getInstance(this).setOptimizeTime(System.currentTimeMillis());
            resultText.setText(getString(R.string.care_optimize_done, count));
        }).execute();
    }
}
