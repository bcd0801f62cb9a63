package com.dornera.universaltoolbox.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dornera.universaltoolbox.R;
import com.dornera.universaltoolbox.base.ToolBaseActivity;

import app.battery.AppPrefs;
import app.battery.BatteryUtils;
import app.cleaner.ProcessKillTask;
import notifications.NotificationHelper;

/**
 * 手机降温：显示电池温度，关闭白名单以外的后台应用（ProcessKillTask）
 */
public class PhoneCoolActivity extends ToolBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_cool);
        TextView temperatureText = findViewById(R.id.tvTemperature);
        TextView resultText = findViewById(R.id.tvResult);
        temperatureText.setText(getString(R.string.care_temperature, NotificationHelper.formatTemperature(this, BatteryUtils.getBatteryTemperature(this))));
        resultText.setText(R.string.care_cooling);
        new ProcessKillTask(this, () -> {
            AppPrefs.getInstance(this).setCoolerTime(System.currentTimeMillis());
            resultText.setText(R.string.care_cool_done);
        }).execute();
    }
}
