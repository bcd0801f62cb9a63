// 替身: 穿山甲广告 SDK 插件桥的展示结果 ShowResult（代码只用作类型）
package com.bytedance.sdk.openadsdk.bridge.proxy.model;

public class ShowResult {
}
