/*
 * Wraps the "app_data" SharedPreferences file in one lazily created shared instance, with a typed
 * setter and getter per key. All setters share a single Editor and commit after each put, so every
 * write reaches storage before the call returns. Getters read straight from prefs and fall back to
 * fixed defaults: true for most flags, 0 for timestamps and counters, and null for the stored
 * strings except language. isFirstRun is the only getter that also writes. BatteryUtils keeps its
 * timestamps, DND window and charge counters here.
 */
package app.battery;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {

    /**
     * Single shared instance, created on the first getInstance call and never reset, so every
     * caller works on the same prefs and editor.
     */
    public static AppPrefs instance;
    public SharedPreferences prefs;
    /**
     * One Editor is reused by every setter; each setter puts one key and commits at once, so no
     * edits are left pending between calls.
     */
    public SharedPreferences.Editor editor;

    public AppPrefs(Context context) {
        // MODE_MULTI_PROCESS asks the platform to reload the file when another process has changed
        // it.
        this.prefs = context.getSharedPreferences("app_data", Context.MODE_MULTI_PROCESS);
        this.editor = this.prefs.edit();
    }

    /**
     * Only the Context passed on the first call is used; later calls return the existing instance
     * and ignore their argument.
     */
    public static AppPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new AppPrefs(context);
        }
        return instance;
    }

    public void setLogTag(boolean value) {
        this.editor.putBoolean("LOGTAG", value);
        // commit writes synchronously and returns whether it succeeded; that result is dropped
        // here and in every other setter.
        this.editor.commit();
    }

    public void setStatusPer(boolean value) {
        this.editor.putBoolean("StatusPer", value);
        this.editor.commit();
    }

    public void setChargeQuantity(long value) {
        this.editor.putLong("ChargeQuantity", value);
        this.editor.commit();
    }

    public void setChargeType(String value) {
        this.editor.putString("ChargeType", value);
        this.editor.commit();
    }

    public void setTotalJunk(long value) {
        this.editor.putLong("TotalJunk", value);
        this.editor.commit();
    }

    public void setLanguage(String value) {
        this.editor.putString("language", value);
        this.editor.commit();
    }

    /**
     * Stores a millisecond timestamp; BatteryUtils.isTaskDue adds a fixed interval to it and
     * compares the sum with the current time.
     */
    public void setBoostTime(long value) {
        this.editor.putLong("BoostTime", value);
        this.editor.commit();
    }

    public void setBoostTimeMain(long value) {
        this.editor.putLong("BoostTimeMain", value);
        this.editor.commit();
    }

    public void setChargeHealthy(long value) {
        this.editor.putLong("ChargeHealthy", value);
        this.editor.commit();
    }

    public void setChargeNormal(long value) {
        this.editor.putLong("ChargeNormal", value);
        this.editor.commit();
    }

    public void setChargeOver(long value) {
        this.editor.putLong("ChargeOver", value);
        this.editor.commit();
    }

    public void setDnd(boolean value) {
        this.editor.putBoolean("Dnd", value);
        this.editor.commit();
    }

    public void setTempFormat(boolean value) {
        this.editor.putBoolean("TempFormat", value);
        this.editor.commit();
    }

    public void setChargeFullReminder(boolean value) {
        this.editor.putBoolean("ChargeFullReminder", value);
        this.editor.commit();
    }

    /**
     * Times are stored as hour*100+minute, so 22:00 is 2200 and 07:30 is 730, the same encoding
     * canNotify builds from the clock.
     */
    public void setDndStart(int value) {
        this.editor.putInt("DndStart", value);
        this.editor.commit();
    }

    public void setDndStop(int value) {
        this.editor.putInt("DndStop", value);
        this.editor.commit();
    }

    public void setCoolerTime(long value) {
        this.editor.putLong("CoolerTime", value);
        this.editor.commit();
    }

    public void setLevelIn(long value) {
        this.editor.putLong("LevelIn", value);
        this.editor.commit();
    }

    public void setLevelScreenOn(int value) {
        this.editor.putInt("LevelScreenOn", value);
        this.editor.commit();
    }

    public void setOptimizeTime(long value) {
        this.editor.putLong("OptimizeTime", value);
        this.editor.commit();
    }

    public void setOptimizeTimeMain(long value) {
        this.editor.putLong("OptimizeTimeMain", value);
        this.editor.commit();
    }

    public void setCoolerTimeMain(long value) {
        this.editor.putLong("CoolerTimeMain", value);
        this.editor.commit();
    }

    /**
     * A value of 0 means no charge-start time is recorded; handleChargeStart writes here only when
     * it reads 0, and resetBatteryStats writes 0 to re-arm it.
     */
    public void setTime(long value) {
        this.editor.putLong("Time", value);
        this.editor.commit();
    }

    public void setTimeCharge(long value) {
        this.editor.putLong("TimeCharge", value);
        this.editor.commit();
    }

    public void setTimeIn(long value) {
        this.editor.putLong("TimeIn", value);
        this.editor.commit();
    }

    public void setTimeFull(String value) {
        this.editor.putString("TimeFull", value);
        this.editor.commit();
    }

    public boolean getTempFormat() {
        return this.prefs.getBoolean("TempFormat", true);
    }

    public boolean isFirstRun() {
        // Read-and-clear: the first call finds the default true and writes false, so it returns
        // true once per stored data set and false on every later call.
        boolean isFirstRun = this.prefs.getBoolean("first_run_app", true);
        if (isFirstRun) {
            this.editor.putBoolean("first_run_app", false);
            this.editor.commit();
        }
        return isFirstRun;
    }

    /**
     * No setter in this class writes BoostReminder, KillApp, notification_enable, CoolDownReminder
     * or LowBatteryReminder, so they read back true unless the key is already stored.
     */
    public boolean getBoostReminder() {
        return this.prefs.getBoolean("BoostReminder", true);
    }

    public boolean getKillApp() {
        return this.prefs.getBoolean("KillApp", true);
    }

    public boolean getNotificationEnable() {
        return this.prefs.getBoolean("notification_enable", true);
    }

    public boolean getStatusPer() {
        return this.prefs.getBoolean("StatusPer", true);
    }

    public boolean getCoolDownReminder() {
        return this.prefs.getBoolean("CoolDownReminder", true);
    }

    public boolean getLowBatteryReminder() {
        return this.prefs.getBoolean("LowBatteryReminder", true);
    }

    public boolean getChargeFullReminder() {
        return this.prefs.getBoolean("ChargeFullReminder", true);
    }

    /**
     * Timestamps and counters default to 0, which isTaskDue treats as overdue because 0 plus any
     * of its intervals is far below the current time.
     */
    public long getBoostTime() {
        return this.prefs.getLong("BoostTime", 0);
    }

    public long getBoostTimeMain() {
        return this.prefs.getLong("BoostTimeMain", 0);
    }

    public long getChargeQuantity() {
        return this.prefs.getLong("ChargeQuantity", 0);
    }

    public long getChargeHealthy() {
        return this.prefs.getLong("ChargeHealthy", 0);
    }

    public long getChargeNormal() {
        return this.prefs.getLong("ChargeNormal", 0);
    }

    public long getChargeOver() {
        return this.prefs.getLong("ChargeOver", 0);
    }

    public boolean getDnd() {
        return this.prefs.getBoolean("Dnd", true);
    }

    public int getDndStart() {
        // The default window is 22:00 to 08:00; canNotify handles a stop earlier than the start by
        // adding 2400 to it.
        return this.prefs.getInt("DndStart", 2200);
    }

    public int getDndStop() {
        return this.prefs.getInt("DndStop", 800);
    }

    /**
     * No setter in this class writes HideChargeView or CleanTime; both are read by isTaskDue.
     */
    public long getHideChargeView() {
        return this.prefs.getLong("HideChargeView", 0);
    }

    public long getCoolerTime() {
        return this.prefs.getLong("CoolerTime", 0);
    }

    public long getCoolerTimeMain() {
        return this.prefs.getLong("CoolerTimeMain", 0);
    }

    public long getLevelIn() {
        return this.prefs.getLong("LevelIn", 0);
    }

    public int getLevelScreenOn() {
        return this.prefs.getInt("LevelScreenOn", 0);
    }

    public long getOptimizeTime() {
        return this.prefs.getLong("OptimizeTime", 0);
    }

    public long getOptimizeTimeMain() {
        return this.prefs.getLong("OptimizeTimeMain", 0);
    }

    public long getCleanTime() {
        return this.prefs.getLong("CleanTime", 0);
    }

    public long getTime() {
        return this.prefs.getLong("Time", 0);
    }

    public long getTimeCharge() {
        return this.prefs.getLong("TimeCharge", 0);
    }

    public long getTimeIn() {
        return this.prefs.getLong("TimeIn", 0);
    }

    public String getChargeType() {
        // Null until setChargeType runs; resetBatteryStats stores "USB" or "AC" here.
        return this.prefs.getString("ChargeType", null);
    }

    public String getTimeFull() {
        // Null until onChargeDisconnected formats the recorded charge-start time into it.
        return this.prefs.getString("TimeFull", null);
    }

    public long getTotalJunk() {
        return this.prefs.getLong("TotalJunk", 0);
    }

    public String getLanguage() {
        // Falls back to "en" when no language was saved, which is what applyLanguage ends up using
        // for device languages outside its list.
        return this.prefs.getString("language", "en");
    }
}
