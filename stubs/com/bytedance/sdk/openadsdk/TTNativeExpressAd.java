// 替身: 穿山甲广告 SDK 的模板广告 TTNativeExpressAd
package com.bytedance.sdk.openadsdk;

public interface TTNativeExpressAd {
    void destroy();

    interface ExpressAdInteractionListener {
    }
}
