package com.dornera.universaltoolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DeviceToolsTest {

    @Test
    public void clockShowsTheTimeAndKeepsTicking() throws Exception {
        ClockActivity activity = Robolectric.buildActivity(ClockActivity.class).setup().get();
        assertEquals("时间屏幕", activity.toolbar.getTitle().toString());
        assertShowsNow(activity.timeView);
        activity.timeView.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertShowsNow(activity.timeView);
    }

    // 显示的时刻与现在相差不超过 2 秒
    private static void assertShowsNow(TextView view) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        long shown = format.parse(view.getText().toString()).getTime();
        long now = format.parse(format.format(new Date())).getTime();
        long diff = Math.abs(now - shown);
        assertTrue(view.getText() + "", Math.min(diff, 86400000 - diff) <= 2000);
    }
}
