// 替身: GroMore 聚合广告 SDK 的广告素材类型 material.AdMaterial（代码只用作类型）
package com.bytedance.msdk.material;

public interface AdMaterial {
}
