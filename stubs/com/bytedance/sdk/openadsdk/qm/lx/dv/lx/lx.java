// 替身: 穿山甲广告 SDK 的加载参数类型（混淆名 qm.lx.dv.lx.lx，代码只用作类型）
package com.bytedance.sdk.openadsdk.qm.lx.dv.lx;

public interface lx {
}
