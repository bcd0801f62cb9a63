// 替身: 穿山甲广告 SDK 开屏适配: 把插件传来的对象转成 Bridge
package com.bytedance.sdk.openadsdk.adapter.splash;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;

import java.util.function.Function;

public class BridgeAdapter {
    @SuppressWarnings("unchecked")
    public static Bridge adapt(Object ad) {
        if (ad instanceof Function) {
            return new com.bytedance.sdk.openadsdk.bridge.proxy.BridgeAdapter((Function<SparseArray<Object>, Object>) ad);
        }
        return ad instanceof Bridge ? (Bridge) ad : null;
    }
}
