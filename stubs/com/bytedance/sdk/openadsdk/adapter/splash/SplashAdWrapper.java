// 替身: 穿山甲广告 SDK 开屏适配: 以 Bridge 为底的开屏广告 SplashAdWrapper
package com.bytedance.sdk.openadsdk.adapter.splash;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashAdWrapper implements CSJSplashAd {
    public final Bridge bridge;

    public SplashAdWrapper(Bridge bridge) {
        this.bridge = bridge;
    }
}
