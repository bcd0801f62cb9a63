// 替身: 穿山甲广告 SDK 的自定义视图类型（混淆名 ez.z.dv.v，代码只用作类型）
package com.bytedance.sdk.openadsdk.ez.z.dv;

public interface v {
}
