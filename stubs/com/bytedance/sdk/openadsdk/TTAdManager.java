// 替身: 穿山甲广告 SDK 的广告管理 TTAdManager
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
