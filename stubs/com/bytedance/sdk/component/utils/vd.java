// 替身: 穿山甲广告 SDK 组件库的异常日志（混淆名 vd，方法 lx 记下异常）
package com.bytedance.sdk.component.utils;

import android.util.Log;

public class vd {
    public static void lx(Throwable throwable) {
        Log.w("vd", throwable);
    }
}
