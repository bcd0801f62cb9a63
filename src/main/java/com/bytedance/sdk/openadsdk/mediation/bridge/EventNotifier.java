/*
 * Sends close and result events through one bridge function, using message 270032 for a close and
 * 270033 for a result that carries a ValueDispatcher under key 0. A null function is replaced by
 * SparseValueSet.DEFAULT_FUNCTION, so neither send needs a null check.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import valueset.SparseValueSet;

import android.util.SparseArray;

import java.util.function.Function;

public class EventNotifier {
    private final Function<SparseArray<Object>, Object> notifyClosed;

    public EventNotifier(final Function<SparseArray<Object>, Object> notifyClosed) {
        this.notifyClosed = notifyClosed == null ? SparseValueSet.DEFAULT_FUNCTION : notifyClosed;
    }

    public void notifyClosed() {
        final SparseArray<Object> dispatch = new SparseArray<>(2); dispatch.put(-99999987, 270032); dispatch.put(-99999985, Void.class);
        notifyClosed.apply(dispatch);
    }

    public void notifyResult(final ValueDispatcher result) {
        final SparseArray<Object> dispatch = new SparseArray<>(3); dispatch.put(0, result); dispatch.put(-99999987, 270033); dispatch.put(-99999985, Void.class);
        notifyClosed.apply(dispatch);
    }
}
