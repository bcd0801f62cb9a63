// 替身: 穿山甲广告 SDK 插件桥的结果类型 ResultType（代码只用作类型）
package com.bytedance.sdk.openadsdk.bridge.proxy.model;

public class ResultType {
}
