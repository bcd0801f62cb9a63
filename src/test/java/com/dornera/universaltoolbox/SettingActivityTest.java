package com.dornera.universaltoolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import app.battery.AppPrefs;
import app.battery.BatteryUtils;
import app.store.WallPaperPrefs;
import notifications.NotificationHelper;

//设置界面写下的正是应用读取的那些设置
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() {
        AppPrefs.instance = null;
        WallPaperPrefs.instance = null;
    }

    @Test
    public void languageKeptAndAppliedByLocaleUtils() {
        Locale before = Locale.getDefault();
        try {
            SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
            a.spLanguage.setSelection(3);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Locale.ENGLISH, Locale.getDefault());
            WallPaperPrefs.instance = null;//重新启动后读回
            assertEquals(Locale.ENGLISH, WallPaperPrefs.getInstance(a).getLocale());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void settingsWrittenAreTheOnesTheAppReads() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AppPrefs prefs = AppPrefs.getInstance(a);
        a.findViewById(R.id.rb_fahrenheit).performClick();
        assertEquals("86.0" + a.getString(R.string.fahrenheit), NotificationHelper.formatTemperature(a, 300));
        a.swChargeFull.performClick();
        assertFalse(prefs.getChargeFullReminder());
        a.swDnd.performClick();
        assertFalse(prefs.getDnd());
        assertTrue(BatteryUtils.canNotify(a));//免打扰关掉后任何时刻都可以提醒
        a.tvDndStart.performClick();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(23, 30);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).onClick(ShadowDialog.getLatestDialog(), TimePickerDialog.BUTTON_POSITIVE);
        assertEquals(2330, prefs.getDndStart());
        assertEquals(a.getString(R.string.免打扰开始) + "  23:30", a.tvDndStart.getText().toString());
    }
}
