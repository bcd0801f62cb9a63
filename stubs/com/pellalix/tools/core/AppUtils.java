// 替身: 号码认证工具库的设备信息 AppUtils（系统版本、机型、品牌）
package com.pellalix.tools.core;

import android.os.Build;

public class AppUtils {
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getHstype() {
        return Build.MODEL;
    }

    public static String getDeviceName() {
        return Build.BRAND;
    }
}
