// 替身: GroMore 自定义适配器的加载回调 LoadCallback（包住插件传来的 Function）
package com.bytedance.sdk.openadsdk.mediation.bridge.adapter.callback;

import android.util.SparseArray;

import java.util.function.Function;

public class LoadCallback {
    public final Function<SparseArray<Object>, Object> function;

    public LoadCallback(Function<SparseArray<Object>, Object> function) {
        this.function = function;
    }
}
