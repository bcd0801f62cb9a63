// 替身: 号码认证工具库的缓存管理 CacheManager（按名字登记 CacheHandler）
package com.pellalix.tools.cache;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class CacheManager {
    private static CacheManager instance;
    private final Context context;
    private final Map<String, CacheHandler> handlers = new HashMap<>();

    private CacheManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized CacheManager getInstance(Context context) {
        if (instance == null) instance = new CacheManager(context);
        return instance;
    }

    public synchronized CacheHandler registerCacheHandler(String name, SharedPreferenceTemplate template) {
        CacheHandler handler = new CacheHandler(context, template);
        handlers.put(name, handler);
        return handler;
    }

    public synchronized void unRegisterCacheHandler(String name) {
        handlers.remove(name);
    }
}
