/*
 * Presents a Bridge as a SparseArray function, the counterpart of BridgeAdapter. invoke reads the
 * method id and return type from the array and handles two reserved ids locally. It forwards every
 * other id to bridge.call, with the array converted to a ValueSet.
 */
package com.bytedance.sdk.openadsdk.bridge.proxy;

import valueset.SparseValueSet;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.bridge.proxy.convert.Converter;

import java.util.function.Function;

public class BridgeFunction implements Function<SparseArray<Object>, Object> {
    private final Bridge bridge;

    public BridgeFunction(Bridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public Object apply(SparseArray<Object> args) {
        return invoke(args);
    }

    public Object invoke(SparseArray<Object> args) {
        if (args == null || bridge == null) {
            return SparseValueSet.DEFAULT_FUNCTION.apply(args);
        }

        // The value is unboxed, so an array without a method id throws NullPointerException.
        int method = (int) args.get(-99999987);
        Class<?> returnType = (Class<?>) args.get(-99999985);

        if (method == -99999977) {
            // Asking a BridgeAdapter to unwrap returns its underlying function or bridge rather
            // than the adapter itself.
            if (bridge instanceof BridgeAdapter) {
                Object obj = bridge.call(-99999977, SparseValueSet.EMPTY, Object.class);
                if (obj != null) {
                    return obj;
                }
            }
            return bridge;
        } else if (method == -99999986) {
            ValueSet values = bridge.values();
            if (values == null) return null;
            // The values are exposed lazily through ValueSetArray, which converts entries on each
            // read.
            return new ValueSetArray<>(values);
        }
        return Converter.convert(bridge.call(method, Converter.toValueSet(args), returnType));
    }
}
