// 替身: 穿山甲广告 SDK 的常量 TTAdConstant
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;
}
