// 替身: GroMore 全屏视频广告的聚合管理 MediationFullScreenManager
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationFullScreenManager {
    void destroy();
}
