// 替身: 号码认证工具库的缓存读写 CacheHandler（存在模板指定的 SharedPreferences 里）
package com.pellalix.tools.cache;

import android.content.Context;
import android.content.SharedPreferences;

public class CacheHandler {
    private final SharedPreferences prefs;
    private final String key;

    CacheHandler(Context context, SharedPreferenceTemplate template) {
        this.prefs = context.getSharedPreferences(template.spName, Context.MODE_PRIVATE);
        this.key = template.key;
    }

    /** 存内容；null 表示清除 */
    public void save(String content) {
        prefs.edit().putString(key, content).apply();
    }

    public String load() {
        return prefs.getString(key, null);
    }
}
