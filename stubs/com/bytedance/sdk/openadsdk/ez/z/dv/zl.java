// 替身: 穿山甲广告 SDK 的附加信息类型（混淆名 ez.z.dv.zl，代码只用作类型）
package com.bytedance.sdk.openadsdk.ez.z.dv;

public interface zl {
}
