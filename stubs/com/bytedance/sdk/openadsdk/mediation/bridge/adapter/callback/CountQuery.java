// 替身: GroMore 自定义适配器的计数查询回调 CountQuery（包住插件传来的 Function）
package com.bytedance.sdk.openadsdk.mediation.bridge.adapter.callback;

import android.util.SparseArray;

import java.util.function.Function;

public class CountQuery {
    public final Function<SparseArray<Object>, Object> function;

    public CountQuery(Function<SparseArray<Object>, Object> function) {
        this.function = function;
    }
}
