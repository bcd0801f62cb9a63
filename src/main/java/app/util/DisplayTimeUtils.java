package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 插屏广告的展示间隔：离开首页（或进入）时记下时间，回到首页时距上次记下的时间满一个间隔才展示
 */
public class DisplayTimeUtils {
    public static final long INTERVAL = 60 * 1000L;

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("display_time", Context.MODE_PRIVATE);
    }

    public static void recordFirstEnterTime(Context context) {
        prefs(context).edit().putLong("enter_time", System.currentTimeMillis()).apply();
    }

    public static boolean checkAndRecordDisplay(Context context) {
        long now = System.currentTimeMillis();
        if (now - prefs(context).getLong("enter_time", now) < INTERVAL) {
            return false;
        }
        prefs(context).edit().putLong("enter_time", now).apply();
        return true;
    }
}
