package com.dornera.universaltoolbox.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.dornera.universaltoolbox.activity.BatterySaverActivity;
import com.dornera.universaltoolbox.others.utils.AppInitHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.battery.AppPrefs;
import app.battery.BatteryUtils;

@RunWith(RobolectricTestRunner.class)
public class BatteryReceiverTest {

    // 电量降到 15% 以下时发出低电量通知（渠道已建好），点开进入电池省电；电量不变不再重复提醒
    @Test
    public void lowLevelPostsLowBatteryNotification() {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.getInstance(app).setDnd(false);
        BatteryReceiver.instance = null;
        AppInitHelper.getInstance().init(app);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel("notification_channel_id"));

        app.sendStickyBroadcast(battery(10));
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf(manager).getNotification(7);
        assertNotNull(notification);
        Intent target = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(BatterySaverActivity.class.getName(), target.getComponent().getClassName());

        manager.cancelAll();
        app.sendStickyBroadcast(battery(10));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(manager).getNotification(7));
    }

    // 已用内存超过总内存的 68% 才提醒加速
    @Test
    public void boostReminderOnlyWhenMostMemoryIsUsed() {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.instance = null;
        AppPrefs.getInstance(app).setDnd(false);
        BatteryReceiver.instance = null;
        AppInitHelper.getInstance().init(app);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = BatteryUtils.getTotalMemory() / 2;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        app.sendStickyBroadcast(battery(60));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(manager).getNotification(2));

        memory.availMem = BatteryUtils.getTotalMemory() / 10;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        app.sendStickyBroadcast(battery(59));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(manager).getNotification(2));
    }

    static Intent battery(int level) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING);
    }
}
