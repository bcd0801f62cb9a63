// 替身: GroMore 聚合广告 SDK 的请求结果 AdRequestResult
package com.bytedance.msdk.api.result;

import java.util.Map;

public interface AdRequestResult {
    boolean isMediationAd();

    float getPrice();

    String getPriceLevel();

    Map<String, Object> getExtra();
}
