// 替身: GroMore 聚合广告 SDK 的广告结果类型 AdResult（代码只用作类型）
package com.bytedance.msdk.api.ad;

public interface AdResult {
}
