/*
 * Turns foreground and background transitions into calls to an outside Function. Each call gets a
 * fresh SparseArray holding 1 or 0 under the event-code key -99999987, and the Function's return
 * value is discarded.
 */
package com.bytedance.sdk.openadsdk.bridge;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * <p>
 * VisibilityForwarder 是 Activity 前后台切换事件的转发器，
 * 通过 Function 回调外部触发事件（1 为前台，0 为后台）
 */
public class VisibilityForwarder implements ActivityVisibilityTracker.VisibilityListener {

    private Function<SparseArray<Object>, Object> listener;

    public VisibilityForwarder(Function<SparseArray<Object>, Object> listener) {
        this.listener = listener;
    }

    @Override
    public void onForeground() {
        SparseArray<Object> argsOnForeground = new SparseArray<>();
        argsOnForeground.put(-99999987, 1);
        // A null Function makes both callbacks no-ops.
        if (listener != null)
            listener.apply(argsOnForeground);
    }

    @Override
    public void onBackground() {
        SparseArray<Object> argsOnBackground = new SparseArray<>();
        argsOnBackground.put(-99999987, 0);
        if (listener != null)
            listener.apply(argsOnBackground);
    }


}
