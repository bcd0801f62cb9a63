// 替身: 号码认证工具库的 SharedPreferences 读写 UTSharedPreferencesHelper
package com.pellalix.tools.core;

import android.content.Context;

public class UTSharedPreferencesHelper {
    public static String get(Context context, String spName, String key, String defaultValue) {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void put(Context context, String spName, String key, String value) {
        context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
