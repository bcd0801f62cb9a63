// 替身: GroMore 聚合广告 SDK 插件广告的会话 AdSession（配置、加载信息、是否异步）
package com.bytedance.msdk.core.mediation.custom.plugin;

import com.bytedance.msdk.api.model.AdLoadInfo;
import com.bytedance.msdk.core.config.AdManager;

public class AdSession {
    public AdManager adManager;
    public AdLoadInfo adInfo;
    private boolean asyncMode;

    public boolean isAsyncMode() {
        return asyncMode;
    }
}
