// 替身: 穿山甲(CSJ)广告 SDK 的入口 TTAdSdk。本工程不接广告服务: 初始化报告 SDK 不可用，每次加载都回监听的 onError（无填充）
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    /** 初始化失败: 广告服务不可用 */
    public static final int ERROR_SDK_UNAVAILABLE = 4000;
    /** 加载失败: 没有广告填充 */
    public static final int ERROR_NO_AD = 20001;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    private static final TTAdNative AD_NATIVE = new TTAdNative() {
        @Override
        public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
            listener.onError(ERROR_NO_AD, "没有广告填充");
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
            listener.onError(ERROR_NO_AD, "没有广告填充");
        }
    };

    private static final TTAdManager AD_MANAGER = context -> AD_NATIVE;

    private TTAdSdk() {
    }

    public static void init(Context context, InitCallback callback) {
        TTAppContextHolder.setContext(context);
        callback.fail(ERROR_SDK_UNAVAILABLE, "广告 SDK 不可用");
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
