/*
 * Presents a SparseArray function as a Bridge, the reverse of BridgeFunction. call packs the
 * ValueSet arguments, method id and return type into one array, applies the function and converts
 * the result back to bridge types. values() asks the function for its values through Converter.
 */
package com.bytedance.sdk.openadsdk.bridge.proxy;

import valueset.SparseValueSet;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.bridge.ArrayBuilder;
import com.bytedance.sdk.openadsdk.bridge.proxy.convert.Converter;

import java.util.function.Function;

public class BridgeAdapter implements Bridge {
    private final Function<SparseArray<Object>, Object> function;

    public BridgeAdapter(Function<SparseArray<Object>, Object> function) {
        this.function = function;
    }

    @Override
    public <T> T call(int methodId, ValueSet args, Class<T> returnType) {
        // This method id asks for the object behind the adapter. When the function is itself a
        // BridgeFunction, it is asked the same question, so a bridge wrapped twice unwraps to the
        // original Bridge instead of another layer.
        if (methodId == -99999977) {
            if (function instanceof BridgeFunction) {
                SparseArray<Object> sendArgs = ArrayBuilder.create().putMethodId(-99999977).putClass(Bridge.class).getValues();
                Object ret = function.apply(sendArgs);
                if (ret instanceof Bridge) return (T) ret;
            }
            return (T) function;
        }
        if (this.function != null) {
            SparseArray<Object> sendArgs = new ValueSetArray<>(args);
            // Local puts on ValueSetArray shadow the wrapped ValueSet, so these two keys win over
            // any argument that uses the same key.
            sendArgs.put(-99999987, methodId);
            sendArgs.put(-99999985, returnType);
            Object result = Converter.toBridgeValue(function.apply(sendArgs));
            if (result != null) return (T) result;
            else return (T) SparseValueSet.DEFAULT_FUNCTION.apply(sendArgs);
        }
        return null;
    }

    @Override
    public ValueSet values() {
        if (function != null) {
            return Converter.toValueSet(Converter.functionToArray(function));
        }
        return null;
    }
}
