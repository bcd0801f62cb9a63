/*
 * Process-wide holder for a click counter stored in a private preferences file, plus a read of a
 * stored system time that defaults to 0.
 */
package app.battery;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public class ClickStore {

    public static volatile ClickStore instance;
    public final SharedPreferences prefs;

    public ClickStore(Context context) {
        Locale.getDefault();
        prefs = context.getSharedPreferences("jalasmart", Context.MODE_PRIVATE);
    }

    /**
     * Double-checked locking on the volatile field builds one instance; the context passed on the
     * first call opens the file, and contexts passed later are ignored.
     */
    public static ClickStore getInstance(Context context) {
        if (instance == null) {
            synchronized (ClickStore.class) {
                if (instance == null) {
                    instance = new ClickStore(context);
                }
            }
        }
        return instance;
    }
    public int getClickCount() {
        return prefs.getInt("clickcount", 0);
    }

    /**
     * apply updates the in-memory value at once and writes to disk asynchronously, so
     * getClickCount sees the new count immediately.
     */
    public void setClickCount(int count) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("clickcount", count);
        editor.apply();
    }

    public long getSystemTime() {
        return prefs.getLong("system_time", 0L);
    }
}
