// 替身: 穿山甲广告 SDK 的视图桥类型 ViewBridge（代码只用作类型）
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface ViewBridge {
}
