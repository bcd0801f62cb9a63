// 替身: GroMore 聚合广告 SDK 的加载信息 api.model.AdLoadInfo（价格与价格档位）
package com.bytedance.msdk.api.model;

public interface AdLoadInfo {
    float getPrice();

    String getPriceLevel();
}
