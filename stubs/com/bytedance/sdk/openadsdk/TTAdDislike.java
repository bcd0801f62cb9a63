// 替身: 穿山甲广告 SDK 的“不感兴趣”弹窗 TTAdDislike
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
    }
}
