// 替身: 穿山甲广告 SDK 的常量 TTAdConstant
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int HORIZONTAL = 2;
    int VERTICAL = 1;
}
