// 替身: GroMore 信息流广告的聚合管理 MediationNativeManager
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationNativeManager {
    boolean isExpress();
}
