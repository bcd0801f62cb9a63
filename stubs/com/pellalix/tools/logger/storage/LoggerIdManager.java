// 替身: 号码认证工具库的唯一标识 LoggerIdManager（首次生成 UUID 并保存，之后不变）
package com.pellalix.tools.logger.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class LoggerIdManager {
    private final SharedPreferences prefs;

    public LoggerIdManager(Context context) {
        this.prefs = context.getSharedPreferences("ACM_LOGGER_ID", Context.MODE_PRIVATE);
    }

    public synchronized String getUniqueId() {
        String id = prefs.getString("unique_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("unique_id", id).apply();
        }
        return id;
    }
}
