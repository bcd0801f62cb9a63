/*
 * Collects static helpers that read device state and combine it with values kept in AppPrefs:
 * battery level, status, plug type and temperature from the sticky ACTION_BATTERY_CHANGED
 * broadcast; memory from ActivityManager and /proc/meminfo; and CPU temperature from a thermal
 * zone file. A charging session runs through shared prefs. resetBatteryStats snapshots plug type,
 * level and start time and clears Time; handleChargeStart records Time once and may notify;
 * onChargeDisconnected classifies the session, stores its gain and duration, and clears the
 * snapshot. canNotify and isTaskDue gate reminders on the DND window and on time elapsed since
 * stored timestamps.
 */
package app.battery;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dornera.universaltoolbox.R;

import notifications.NotificationHelper;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BatteryUtils {

    /**
     * Returns availMem in bytes; if the ActivityManager service is unavailable, the untouched
     * MemoryInfo yields 0.
     */
    public static long getAvailableMemory(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            activityManager.getMemoryInfo(memoryInfo);
        }
        return memoryInfo.availMem;
    }

    // True when the current time lies outside the do-not-disturb window, or DND is switched off.
    public static boolean canNotify(Context context) {
        AppPrefs prefs = AppPrefs.getInstance(context);
        Calendar calendar = Calendar.getInstance();
        int hrs = calendar.get(Calendar.HOUR_OF_DAY) * 100;
        int min = calendar.get(Calendar.MINUTE);
        // The clock becomes hour*100+minute, e.g. 23:30 is 2330 and 07:05 is 705, matching the
        // stored DND bounds.
        int zTime = hrs + min;
        int startDnd = prefs.getDndStart();
        int StopDnd = prefs.getDndStop();
        // A window that wraps midnight is unrolled past 2400. With the defaults 2200 and 800 the
        // stop becomes 3200, and a time before the start moves up a day, so 07:05 becomes 3105 and
        // 12:00 becomes 3600.
        if (StopDnd < startDnd) {
            StopDnd += 2400;
        }
        if (zTime < startDnd) {
            zTime += 2400;
        }
        // With DND on, 23:30 (2330) and 07:05 (3105) fall inside [2200, 3200) and give false,
        // while 12:00 (3600) gives true; with DND off the result is always true.
        return zTime < startDnd || zTime >= StopDnd || !prefs.getDnd();
    }

    public static boolean isWhitelisted(Context context, String packageName) {
        // The list comes from WhitelistStore; a null list means no match, and matching is exact,
        // case-sensitive string equality.
        ArrayList<String> RunningProcess = new WhitelistStore().load(context);
        if (RunningProcess == null) {
            return false;
        }
        for (String process : RunningProcess) {
            if (process.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMemoryUsageHigh(Context context) {
        // 已用内存占总内存的百分比
        long total = getTotalMemory();
        // Example: 4 GB total with 1 GB available gives 3*100/4 = 75, above 68, so true; integer
        // division truncates, so 68.9% counts as 68. If total memory could not be read it is -1,
        // the quotient turns positive and large, and the result is true.
        return (total - getAvailableMemory(context)) * 100 / total > 68;
    }

    public static boolean isTaskDue(Context context, int TaskTag) {
        // Each tag pairs a stored timestamp with a wait. Tags 0, 1 and 2 use 6, 5 and 7 hours on
        // OptimizeTime, BoostTime and CoolerTime; 3 uses 30 minutes and 4 uses ten seconds on
        // CleanTime; 5 to 7 use ten seconds on the Main timestamps; 8 uses 3 minutes on
        // HideChargeView. Any other tag returns false.
        switch (TaskTag) {
            case 0:
                // Due only once strictly more than the wait has passed: with OptimizeTime
                // 1,000,000, a current time of 22,600,000 still returns false and 22,600,001
                // returns true.
                if (AppPrefs.getInstance(context).getOptimizeTime() + 21600000
                        >= System.currentTimeMillis()) {
                    return false;
                }
                return true;
            case 1:
                if (AppPrefs.getInstance(context).getBoostTime() + 18000000
                        >= System.currentTimeMillis()) {
                    return false;
                }
                return true;
            case 2:
                if (AppPrefs.getInstance(context).getCoolerTime() + 25200000
                        >= System.currentTimeMillis()) {
                    return false;
                }
                return true;
            case 3:
                if (AppPrefs.getInstance(context).getCleanTime() + 1800000
                        >= System.currentTimeMillis()) {
                    return false;
                }
                return true;
            case 4:
                if (AppPrefs.getInstance(context).getCleanTime() + 10000
                        >= System.currentTimeMillis()) {
                    return false;
                }
                return true;
            case 5:
                if (AppPrefs.getInstance(context).getOptimizeTimeMain() + 10000
                        >= System.currentTimeMillis()) {
                    return false;
                }
                return true;
            case 6:
                if (AppPrefs.getInstance(context).getBoostTimeMain() + 10000
                        >= System.currentTimeMillis()) {
                    return false;
                }
                return true;
            case 7:
                if (AppPrefs.getInstance(context).getCoolerTimeMain() + 10000
                        >= System.currentTimeMillis()) {
                    return false;
                }
                return true;
            case 8:
                if (AppPrefs.getInstance(context).getHideChargeView() + 180000
                        >= System.currentTimeMillis()) {
                    return false;
                }
                return true;
        }
        return false;
    }

    public static boolean isCpuHot(Context context) {
        // The raw zone value is taken as thousandths of a degree: 41500 becomes 41.5 and counts as
        // hot, while a failed read yields 0 and never does. The Context argument is not used.
        if ((getCpuTemperature() / 1000.0f) >= 38.0f) {
            return true;
        }
        return false;
    }

    public static boolean canWriteSettings(Context context) {
        // Before API 23 WRITE_SETTINGS is granted at install, so only later versions need the
        // runtime check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.System.canWrite(context);
    }

    public static String formatSize(long size) {
        if (size <= 0) {
            return "";
        }
        String[] strArr = {"B", "KB", "MB", "GB", "TB"};
        // digitGroups is the whole part of log base 1024 of size. 1536 gives 1.06, so 1, and
        // prints "1.5 KB"; 1048576 gives exactly 2 and prints "1 MB". Non-positive sizes return an
        // empty string before the logarithm is taken.
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024.0d));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024.0d, digitGroups)) + " " + strArr[digitGroups];
    }

    public static void handleChargeStart(Context context) {
        // Time 0 marks that no charge-start time is recorded, so the body runs once until
        // resetBatteryStats writes 0 again.
        if (AppPrefs.getInstance(context).getTime() == 0) {
            AppPrefs.getInstance(context).setTime(System.currentTimeMillis());
            boolean Send_Notification = canNotify(context);
            boolean chargeFullReminder = AppPrefs.getInstance(context).getChargeFullReminder();
            // FlagHolder.flag ends up true whichever way this test goes.
            if (!FlagHolder.flag) {
                FlagHolder.flag = true;
            }
            // The notification and sound need both the DND check and the ChargeFullReminder
            // preference; the timestamp above is stored either way.
            if (Send_Notification && chargeFullReminder) {
                NotificationHelper.showOptimizeNotification(context);
                playNotificationSound(context);
            }
        }
    }

    public static int getBatteryLevel(Context context) {
        try {
            // Passing a null receiver registers nothing and returns the last sticky battery
            // broadcast.
            Intent batteryIntent = context.getApplicationContext().registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            int level = batteryIntent.getIntExtra("level", -1);
            int scale = batteryIntent.getIntExtra("scale", -1);
            if (level != -1 && scale != -1) {
                // Scale need not be 100: level 90 of scale 200 gives 0.45, which returns 45,
                // truncated toward zero.
                float batteryPct = ((float) level) / scale;
                return (int) (batteryPct * 100.0f);
            }
        } catch (Exception e) {
        }
        // 50 is returned when level or scale is missing or the broadcast could not be read, e.g. a
        // null intent caught above.
        return 50;
    }

    public static boolean isBatteryFull(Context context) {
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        // Here a null sticky intent is not caught and throws NullPointerException to the caller.
        return batteryIntent.getIntExtra("status", -1) == BatteryManager.BATTERY_STATUS_FULL;
    }

    public static boolean isCharging(Context context) {
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        int status = batteryIntent.getIntExtra("status", -1);
        // A full battery still reported by the broadcast counts as charging.
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    public static float getCpuTemperature() {
        try {
            // Reads one line from the first thermal zone through a shell process; waitFor lets the
            // process finish before its output is read.
            Process process = Runtime.getRuntime().exec("cat sys/class/thermal/thermal_zone0/temp");
            process.waitFor();
            String cpuTemperature;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                cpuTemperature = reader.readLine();
            }
            process.destroy();
            Log.i("cpu Temp", cpuTemperature + "\t");
            // Any failure, including a missing file or a non-numeric line, yields 0.0.
            return Float.parseFloat(cpuTemperature);
        } catch (Exception e) {
            e.printStackTrace();
            return 0.0f;
        }
    }

    public static String getChargeType(Context context) {
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        int charge = batteryIntent.getIntExtra("plugged", -1);
        // Every other plug value, including -1 when unplugged, is reported as "AC".
        if (charge == BatteryManager.BATTERY_PLUGGED_USB) {
            return "USB";
        }
        return "AC";
    }

    public static int randomInt(int max) {
        // Returns 0 to max-1; max must be positive or Random throws IllegalArgumentException.
        return new Random().nextInt(max);
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimension by name; 0 is returned when it does not exist.
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int result = 0;
        if (identifier > 0) {
            result = context.getResources().getDimensionPixelSize(identifier);
        }
        return result;
    }

    public static long getFirstMemInfoValue() {
        long firstValue;
        String first = "";
        new DecimalFormat("#.##");
        try {
            RandomAccessFile randomAccessFile = new RandomAccessFile("/proc/meminfo", "r");
            // Keeps the last digit run on the first line of /proc/meminfo, the same line
            // getTotalMemory parses.
            Matcher m = Pattern.compile("(\\d+)").matcher(randomAccessFile.readLine());
            while (m.find()) {
                first = m.group(1);
            }
            randomAccessFile.close();
            // The value is in kB and becomes bytes below. A line without digits leaves first
            // empty, and Integer.valueOf then throws NumberFormatException, which the IOException
            // handler does not catch.
            firstValue = Integer.valueOf(first).intValue();
        } catch (IOException ex) {
            ex.printStackTrace();
            firstValue = 0;
        }
        return 1024 * firstValue;
    }

    public static int getBatteryTemperature(Context context) {
        // The temperature extra is in tenths of a degree Celsius, so 312 means 31.2; it is -1 when
        // absent.
        return context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED")).getIntExtra("temperature", -1);
    }

    public static long getTotalMemory() {
        try {
            BufferedReader localBufferedReader = new BufferedReader(new FileReader("/proc/meminfo"), 8192);
            String memInfo = localBufferedReader.readLine();
            // A line such as "MemTotal: 3876544 kB" splits into label, number and unit, so index 1
            // holds kilobytes.
            String[] meminfoArray = memInfo.split("\\s+");
            for (String meminfo : meminfoArray) {
                Log.i(memInfo, meminfo + "\t");
            }
            long totalMemSize = Integer.valueOf(meminfoArray[1]).intValue() * 1024L;
            localBufferedReader.close();
            return totalMemSize;
        } catch (IOException e) {
            return -1;
        }
    }

    public static boolean isUserApp(ApplicationInfo pInfo) {
        // True only when neither bit 0 nor bit 7 of flags is set (129 = 128 + 1).
        return (pInfo.flags & 129) == 0;
    }

    public static void playNotificationSound(Context context) {
        try {
            // Any failure, such as having no default notification sound, is printed and swallowed.
            RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void resetBatteryStats(Context context) {
        // Snapshots plug type, level and time at session start for onChargeDisconnected; clearing
        // Time lets handleChargeStart record again.
        AppPrefs.getInstance(context).setChargeType(getChargeType(context));
        AppPrefs.getInstance(context).setLevelIn(getBatteryLevel(context));
        AppPrefs.getInstance(context).setTimeIn(System.currentTimeMillis());
        AppPrefs.getInstance(context).setTime(0);
    }

    public static boolean isOreoOrLater() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return true;
        }
        return false;
    }

    public static boolean isScreenOn(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager.isScreenOn();
    }

    public static void onChargeDisconnected(Context context) {
        Log.e("TAG", "powerDisconnectehhhd: ");
        if (getBatteryLevel(context) == 100) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(6);
            if (AppPrefs.getInstance(context).getTime() != 0) {
                // TimeFull holds Time formatted as "HH:mm, d MMM yyyy" in the default locale.
                AppPrefs.getInstance(context).setTimeFull(new SimpleDateFormat("HH:mm, d MMM yyyy").format(Long.valueOf(AppPrefs.getInstance(context).getTime())));
            }
            // At 100%, the session counts as over when Time was recorded and the plug-in time is
            // more than 30 minutes (1800000 ms) ago; otherwise it counts as healthy. Unplugging
            // below 100% counts as normal.
            if (AppPrefs.getInstance(context).getTime() != 0 && System.currentTimeMillis() - AppPrefs.getInstance(context).getTimeIn() > 1800000 && AppPrefs.getInstance(context).getTimeIn() != 0) {
                AppPrefs.getInstance(context).setChargeOver(AppPrefs.getInstance(context).getChargeOver() + 1);
            } else {
                AppPrefs.getInstance(context).setChargeHealthy(AppPrefs.getInstance(context).getChargeHealthy() + 1);
            }
        } else {
            AppPrefs.getInstance(context).setChargeNormal(AppPrefs.getInstance(context).getChargeNormal() + 1);
        }
        // Gain is the current level minus the snapshot: plugged at 40 and unplugged at 85 stores
        // 45. If LevelIn is already 0, it stores the whole current level.
        AppPrefs.getInstance(context).setChargeQuantity(getBatteryLevel(context) - AppPrefs.getInstance(context).getLevelIn());
        if (AppPrefs.getInstance(context).getTimeIn() != 0) {
            AppPrefs.getInstance(context).setTimeCharge(System.currentTimeMillis() - AppPrefs.getInstance(context).getTimeIn());
        }
        // Clearing the snapshot must follow the two calculations above, which read it; a second
        // disconnect without a new resetBatteryStats then counts from 0.
        AppPrefs.getInstance(context).setLevelIn(0);
        AppPrefs.getInstance(context).setTimeIn(0);
    }

    public static void openWriteSettings(Context context) {
        try {
            // Opens the system write-settings screen for this package; a failure to start it is
            // logged and ignored.
            context.startActivity(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS", Uri.parse("package:" + context.getPackageName())));
        } catch (Exception e) {
            Log.e("fff", "");
        }
    }

    public static void applyLanguage(Context context) {
        String lang = AppPrefs.getInstance(context).getLanguage();
        // isFirstRun flips its flag on this call, so the device language is examined only once.
        if (AppPrefs.getInstance(context).isFirstRun()) {
            // The device language is applied now either way, but only the 13 codes below are
            // saved. For example, "zh" is used on this launch, while later launches read the
            // default "en".
            lang = Locale.getDefault().getLanguage();
            if (lang.equalsIgnoreCase("ar")) {
                AppPrefs.getInstance(context).setLanguage(lang);
            }
            if (lang.equalsIgnoreCase("de")) {
                AppPrefs.getInstance(context).setLanguage(lang);
            }
            if (lang.equalsIgnoreCase("es")) {
                AppPrefs.getInstance(context).setLanguage(lang);
            }
            if (lang.equalsIgnoreCase("fr")) {
                AppPrefs.getInstance(context).setLanguage(lang);
            }
            if (lang.equalsIgnoreCase("in")) {
                AppPrefs.getInstance(context).setLanguage(lang);
            }
            if (lang.equalsIgnoreCase("it")) {
                AppPrefs.getInstance(context).setLanguage(lang);
            }
            if (lang.equalsIgnoreCase("ja")) {
                AppPrefs.getInstance(context).setLanguage(lang);
            }
            if (lang.equalsIgnoreCase("ko")) {
                AppPrefs.getInstance(context).setLanguage(lang);
            }
            if (lang.equalsIgnoreCase("pt")) {
                AppPrefs.getInstance(context).setLanguage(lang);
            }
            if (lang.equalsIgnoreCase("ru")) {
                AppPrefs.getInstance(context).setLanguage(lang);
            }
            if (lang.equalsIgnoreCase("th")) {
                AppPrefs.getInstance(context).setLanguage(lang);
            }
            if (lang.equalsIgnoreCase("tr")) {
                AppPrefs.getInstance(context).setLanguage(lang);
            }
            if (lang.equalsIgnoreCase("vi")) {
                AppPrefs.getInstance(context).setLanguage(lang);
            }
        }
        // Updates the shared Resources configuration in place, so strings loaded through this
        // context afterwards use the chosen locale.
        Locale locale = new Locale(lang);
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);
    }

    public static void showSize(long size, TextView txtSize, TextView type) {
        // Non-positive sizes show "0" and "MB" instead of a blank.
        if (size <= 0) {
            txtSize.setText("0");
            type.setText("MB");
            return;
        }
        String[] strArr = {"B", "KB", "MB", "GB", "TB"};
        // Uses the same unit selection as formatSize, with the number and unit written to separate
        // views.
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024.0d));
        txtSize.setText(String.valueOf(new DecimalFormat("#,##0.#").format(size / Math.pow(1024.0d, digitGroups))));
        type.setText(strArr[digitGroups]);
    }

    public static void setStatusBarPadding(LinearLayout statusBar, Activity activity, int layoutType) {
        // Only on KitKat and later: the status bar is made translucent and the spacer view is
        // sized to its height so content starts below it.
        if (!(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            statusBar.setVisibility(View.VISIBLE);
            int dpSizeInPixel = getStatusBarHeight(activity);
            // layoutType 0 means the spacer's params are RelativeLayout ones, any other value
            // LinearLayout ones; a mismatch with the actual parent throws ClassCastException.
            if (layoutType == 0) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) statusBar.getLayoutParams();
                layoutParams.height = dpSizeInPixel;
                statusBar.setLayoutParams(layoutParams);
            } else {
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
                layoutParams2.height = dpSizeInPixel;
                statusBar.setLayoutParams(layoutParams2);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On Oreo and later the status bar colour is also set from R.color.colorBack.
                activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.colorBack));
            }
        }
    }
}
