// 替身: GroMore 聚合广告 SDK 的广告设置包装 AdSettingsWrapper
package com.bytedance.msdk.core.settings.wrapper;

import com.bytedance.msdk.api.model.AdSettings;

public class AdSettingsWrapper {
    public final AdSettings settings;

    public AdSettingsWrapper(AdSettings settings) {
        this.settings = settings;
    }
}
