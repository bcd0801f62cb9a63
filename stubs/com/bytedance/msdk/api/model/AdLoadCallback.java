// 替身: GroMore 聚合广告 SDK 的加载信息 api.model.AdLoadCallback（价格与价格档位）
package com.bytedance.msdk.api.model;

public interface AdLoadCallback {
    float getPrice();

    String getPriceLevel();
}
