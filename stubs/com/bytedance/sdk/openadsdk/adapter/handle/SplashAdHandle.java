// 替身: 穿山甲广告 SDK 开屏广告句柄 SplashAdHandle（代码只用作类型）
package com.bytedance.sdk.openadsdk.adapter.handle;

public interface SplashAdHandle {
}
