// 替身: 穿山甲广告 SDK 的加载参数类型 AdLoadParams（代码只用作类型）
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface AdLoadParams {
}
