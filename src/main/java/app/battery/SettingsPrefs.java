/*
 * Lazily created holder for the app's "my_preferance" preferences, opened through the static
 * application instance, with integer reads that take a caller default.
 */
package app.battery;

import android.content.Context;
import android.content.SharedPreferences;

import com.dornera.universaltoolbox.base.Application;

public class SettingsPrefs {

    public static SettingsPrefs instance;
    public SharedPreferences prefs;

    public SettingsPrefs() {
        prefs = Application.getInstance().getSharedPreferences("my_preferance", Context.MODE_PRIVATE);
        prefs.edit();
    }

    /**
     * Creation is not locked, so first calls from two threads may each build one; both open the
     * same file.
     */
    public static SettingsPrefs getInstance() {
        if (instance == null) {
            instance = new SettingsPrefs();
        }
        return instance;
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

}
