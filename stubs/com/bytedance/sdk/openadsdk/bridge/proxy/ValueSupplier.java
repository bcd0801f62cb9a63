// 替身: 穿山甲广告 SDK 插件桥的延迟取值 ValueSupplier（把 Supplier 原样交给插件，用时再取）
package com.bytedance.sdk.openadsdk.bridge.proxy;

import java.util.function.Supplier;

public class ValueSupplier {
    public static Object wrap(Supplier<?> supplier) {
        return supplier;
    }
}
