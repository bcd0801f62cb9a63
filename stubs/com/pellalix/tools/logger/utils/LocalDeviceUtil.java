// 替身: 号码认证工具库的设备标识 LocalDeviceUtil（取系统的 ANDROID_ID）
package com.pellalix.tools.logger.utils;

import android.content.Context;
import android.provider.Settings;

public class LocalDeviceUtil {
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
