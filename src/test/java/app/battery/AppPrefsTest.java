package app.battery;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {

    // 首次运行只报告一次 (BatteryUtils 据此设定语言)，重启后仍记得
    @Test
    public void firstRunIsReportedOnce() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(new AppPrefs(context).isFirstRun());
        assertFalse(new AppPrefs(context).isFirstRun());
    }
}
