// 替身: GroMore 的聚合广告位接口 IMediationAdSlot（代码只用它的类字面量）
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface IMediationAdSlot {
}
