// 替身: 穿山甲广告 SDK 的服务查找 ServiceLocator（本工程不带任何 SDK 服务，总是找不到）
package com.bytedance.sdk.openadsdk.ats;

public class ServiceLocator {
    public static Object getService(String name) {
        return null;
    }
}
