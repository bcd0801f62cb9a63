package com.dornera.universaltoolbox.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dornera.universaltoolbox.R;

import app.battery.AppPrefs;
import app.battery.BatteryUtils;
import notifications.NotificationHelper;

/**
 * 电池状态广播：记录充电统计，并按电量、内存、温度发出 NotificationHelper 的提醒
 */
public class BatteryReceiver extends BroadcastReceiver {
    public static BatteryReceiver instance;
    public int lastLevel = 101;

    // 应用启动时（AppInitHelper）创建通知渠道并注册，只注册一次
    public static void register(Context context) {
        if (instance != null) {
            return;
        }
        Context app = context.getApplicationContext();
        if (BatteryUtils.isOreoOrLater()) {
            NotificationChannel channel = new NotificationChannel("notification_channel_id",
                    app.getString(R.string.care_channel_name), NotificationManager.IMPORTANCE_HIGH);
            ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        instance = new BatteryReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        app.registerReceiver(instance, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_POWER_CONNECTED.equals(intent.getAction())) {
            BatteryUtils.resetBatteryStats(context);
            return;
        }
        if (Intent.ACTION_POWER_DISCONNECTED.equals(intent.getAction())) {
            BatteryUtils.onChargeDisconnected(context);
            return;
        }
        AppPrefs prefs = AppPrefs.getInstance(context);
        int level = BatteryUtils.getBatteryLevel(context);
        int last = lastLevel;
        lastLevel = level;
        if (BatteryUtils.isCharging(context)) {
            if (BatteryUtils.isBatteryFull(context)) {
                // 充满电：记下时间并提醒（handleChargeStart 只提醒一次）
                BatteryUtils.handleChargeStart(context);
            }
            return;
        }
        if (level == last || !prefs.getNotificationEnable() || !BatteryUtils.canNotify(context)) {
            return;
        }
        if (prefs.getLowBatteryReminder()) {
            if (level <= 15 && last > 15) {
                NotificationHelper.showLowBatteryNotification(context);
            } else if (level <= 30 && last > 30) {
                NotificationHelper.showLowPowerNotification(context);
            }
        }
        // 加速、降温提醒后同样计时，冷却期内不再提醒
        if (prefs.getBoostReminder() && BatteryUtils.isMemoryUsageHigh(context) && BatteryUtils.isTaskDue(context, 1)) {
            NotificationHelper.showBoostNotification(context);
            prefs.setBoostTime(System.currentTimeMillis());
        }
        if (prefs.getCoolDownReminder() && BatteryUtils.isCpuHot(context) && BatteryUtils.isTaskDue(context, 2)) {
            NotificationHelper.showCoolDownNotification(context);
            prefs.setCoolerTime(System.currentTimeMillis());
        }
    }
}
