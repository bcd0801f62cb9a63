// 替身: 穿山甲广告 SDK 组件库的日志 Logger
package com.bytedance.sdk.component.utils;

import android.util.Log;

public class Logger {
    public static void logThrowable(Throwable throwable) {
        Log.w("Logger", throwable);
    }
}
