// 替身: 穿山甲广告 SDK 的 Function 转换工具 FunctionCasts
package com.bytedance.sdk.openadsdk.util;

import android.util.SparseArray;

import java.util.function.Function;

public class FunctionCasts {
    @SuppressWarnings("unchecked")
    public static Function<SparseArray<Object>, Object> toFunction(Object value) {
        return value instanceof Function ? (Function<SparseArray<Object>, Object>) value : null;
    }
}
