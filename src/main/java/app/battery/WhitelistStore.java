/*
 * Keeps a list of package names as one JSON array string in private preferences. Each add or
 * remove loads the whole list, edits it and writes it back.
 */
package app.battery;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 白名单操作类
 *
 */
public class WhitelistStore {

    public void add(Context context, String packageName) {
        ArrayList<String> list = load(context);
        if (list == null) {
            list = new ArrayList<>();
        }
        // Duplicates are not checked, so adding a name twice stores it twice; remove then drops
        // only the first copy.
        list.add(packageName);
        save(context, list);
    }

    public void remove(Context context, String packageName) {
        ArrayList<String> list = load(context);
        // With no stored list, remove writes nothing.
        if (list != null) {
            list.remove(packageName);
            save(context, list);
        }
    }

    /**
     * Returns null, not an empty list, when nothing has been saved.
     */
    public ArrayList<String> load(Context context) {
        SharedPreferences pref = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        if (pref.contains("whitelist")) {
            Gson gson = new Gson();
            String json = pref.getString("whitelist", null);
            String[] arr = gson.fromJson(json, String[].class);
            // Copying into a new ArrayList gives a resizable list; the list from Arrays.asList is
            // fixed-size, so add would fail on it.
            return new ArrayList<>(Arrays.asList(arr));
        } else {
            return null;
        }
    }

    public void save(Context context, List<String> list) {
        SharedPreferences.Editor editor = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        editor.putString("whitelist", gson.toJson(list));
        editor.apply();
    }
}
