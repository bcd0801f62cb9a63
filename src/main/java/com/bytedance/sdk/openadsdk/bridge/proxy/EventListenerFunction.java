/*
 * Lets an EventListener be called as a SparseArray function. invoke reads the event code from the
 * method-id key and the result array from -99999979, the layout EventListenerAdapter writes, then
 * rebuilds a Result and returns the listener's reply.
 */
package com.bytedance.sdk.openadsdk.bridge.proxy;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;
import com.bytedance.sdk.openadsdk.bridge.proxy.convert.Converter;

import java.util.function.Function;

public class EventListenerFunction implements Function<SparseArray<Object>, Object> {
    private EventListener listener;

    public EventListenerFunction(EventListener listener) {
        this.listener = listener;
    }

    @Override
    public Object apply(SparseArray<Object> args) {
        return invoke(args);
    }

    @SuppressWarnings("unchecked")
    public Object invoke(SparseArray<Object> args) {
        if (args == null || listener == null) return null;
        // The value is unboxed, so a missing code throws NullPointerException.
        int code = (int) args.get(-99999987);
        Result result = Converter.arrayToResult((SparseArray<Object>) args.get(-99999979));
        return listener.onEvent(code, result);
    }
}
