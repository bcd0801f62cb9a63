// 替身: 穿山甲广告 SDK 的附加信息类型 ExtraInfo（代码只用作类型）
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface ExtraInfo {
}
