// 替身: 穿山甲广告 SDK 宿主一侧的 Activity 监听 ActivityListener（包住插件传来的 Function）
package com.bytedance.sdk.openadsdk.host.valueset.bridge.command;

import android.util.SparseArray;

import java.util.function.Function;

public class ActivityListener {
    public final Function<SparseArray<Object>, Object> function;

    public ActivityListener(Function<SparseArray<Object>, Object> function) {
        this.function = function;
    }
}
