// 替身: 穿山甲广告 SDK 视图命令的基类 ViewCallsBase
package com.bytedance.sdk.openadsdk.widget.valueset.bridge.command;

import android.util.SparseArray;

import java.util.function.Function;

public class ViewCallsBase {
    protected final Function<SparseArray<Object>, Object> base;

    public ViewCallsBase(Function<SparseArray<Object>, Object> function) {
        this.base = function;
    }
}
