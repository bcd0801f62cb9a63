package com.dornera.universaltoolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.TimePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.battery.AppPrefs;

//设置界面写下的正是应用读取的那些设置
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() {
        AppPrefs.instance = null;
    }

    @Test
    public void settingsWrittenAreTheOnesTheAppReads() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AppPrefs prefs = AppPrefs.getInstance(a);
        a.findViewById(R.id.rb_fahrenheit).performClick();
        assertFalse(prefs.getTempFormat());
        a.swChargeFull.performClick();
        assertFalse(prefs.getChargeFullReminder());
        a.swDnd.performClick();
        assertFalse(prefs.getDnd());
        a.tvDndStart.performClick();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(23, 30);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).onClick(ShadowDialog.getLatestDialog(), TimePickerDialog.BUTTON_POSITIVE);
        assertEquals(2330, prefs.getDndStart());
        assertEquals(a.getString(R.string.免打扰开始) + "  23:30", a.tvDndStart.getText().toString());
    }
}
