// 替身: 穿山甲广告 SDK 保存应用 Context 的 TTAppContextHolder（TTAdSdk.init 时记下）
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAppContextHolder {
    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    static void setContext(Context context) {
        sContext = context.getApplicationContext();
    }
}
