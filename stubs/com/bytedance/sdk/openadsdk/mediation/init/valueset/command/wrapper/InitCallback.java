// 替身: GroMore 初始化回调参数 InitCallback
package com.bytedance.sdk.openadsdk.mediation.init.valueset.command.wrapper;

import android.util.SparseArray;

public class InitCallback {
    public final SparseArray<Object> values;

    public InitCallback(SparseArray<Object> values) {
        this.values = values;
    }
}
