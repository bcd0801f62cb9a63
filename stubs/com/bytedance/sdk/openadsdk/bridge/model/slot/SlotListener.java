// 替身: 穿山甲广告 SDK 的广告位监听参数 SlotListener
package com.bytedance.sdk.openadsdk.bridge.model.slot;

import android.util.SparseArray;

public class SlotListener {
    public final SparseArray<Object> values;

    public SlotListener(SparseArray<Object> values) {
        this.values = values;
    }
}
