// 替身: GroMore 聚合广告 SDK 的模板广告回调 ExpressCallback
package com.bytedance.msdk.base.callback;

import com.bytedance.msdk.api.AdError;

public interface ExpressCallback {
    void onError(AdError error);

    void onAdShow(int type);

    void onAdClicked();

    void onAdDismissed();
}
