/*
 * Records battery percentage against hour slots in one private preferences file, keyed by day of
 * month and hour of day. recordBatteryTime rounds the clock to a nearby hour. Near the top of an
 * hour it writes a fixed slot once. It rewrites a rolling "now" slot on every call and, mid-hour,
 * removes the rolling slot from two hours back.
 */
package app.battery;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

//电池使用时间记录者
public class BatteryTimeHistory {

    /**
     * Keys hold only day of month and hour, so the same slot in a later month reuses the same key;
     * day 5, hour 14 gives bat_time_5_14.
     */
    public static String batTimeKey(int date, int hour) {
        return "bat_time_" + date + "_" + hour;
    }

    public static String batTimeNowKey(int date, int hour) {
        return "bat_time_now_" + date + "_" + hour;
    }

    /**
     * Returns -1 when the key has never been written.
     */
    public static int getStoredTime(Context context, String key) {
        return context.getSharedPreferences("history_info-1962412679", Context.MODE_PRIVATE).getInt(key, -1);
    }

    public static void recordBatteryTime(Context context, int batteryPercentageNow) {
        Calendar onHourCal = Calendar.getInstance();
        Calendar nowCal = Calendar.getInstance();
        int minute = onHourCal.get(Calendar.MINUTE);
        // Between minutes 4 and 56 the reading belongs to the coming hour. At 15:30 it is stored
        // as the now-value for hour 16, and the now-value for hour 13 (two hours back) is removed.
        // The fixed slot is not touched in this branch.
        if (minute > 3 && minute < 57) {
            onHourCal.add(Calendar.HOUR_OF_DAY, 1);
            int date = onHourCal.get(Calendar.DATE);
            int hour = onHourCal.get(Calendar.HOUR_OF_DAY);
            saveNowTime(context, date, hour, batteryPercentageNow);

            SharedPreferences sharedPreferences = context.getSharedPreferences("history_info-1962412679", Context.MODE_PRIVATE);

            nowCal.add(Calendar.HOUR_OF_DAY, -2);
            removeStoredTime(context, batTimeNowKey(nowCal.get(Calendar.DATE), nowCal.get(Calendar.HOUR_OF_DAY)));
            return;
        } else if (minute >= 57) {
            onHourCal.add(Calendar.HOUR_OF_DAY, 1);
        }
        int date = onHourCal.get(Calendar.DATE);
        int hour = onHourCal.get(Calendar.HOUR_OF_DAY);

        saveNowTime(context, date, hour, batteryPercentageNow);

        SharedPreferences sharedPreferences = context.getSharedPreferences("history_info-1962412679", Context.MODE_PRIVATE);
        // The fixed slot keeps the first reading taken in its window; later calls in the same
        // window leave it unchanged.
        if (!sharedPreferences.contains(batTimeKey(date, hour))) {
            saveTime(context, date, hour, batteryPercentageNow);
        }

    }

    public static void saveNowTime(Context context, int date, int hour, int data) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("history_info-1962412679", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(batTimeNowKey(date, hour), data);
        editor.apply();
    }

    public static void saveTime(Context context, int date, int hour, int data) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("history_info-1962412679", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(batTimeKey(date, hour), data);
        editor.apply();
    }

    public static void removeStoredTime(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("history_info-1962412679", Context.MODE_PRIVATE);
        sharedPreferences.edit().remove(key).apply();
    }


}
