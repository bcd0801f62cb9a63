/*
 * Lets a SparseArray function receive EventListener callbacks, the reverse of
 * EventListenerFunction. onEvent flattens the Result into a ValueSetBuilder array and nests it
 * under -99999979, with the event code in the method-id key. It then applies the function and
 * turns a returned SparseArray into a ValueSet.
 */
package com.bytedance.sdk.openadsdk.bridge.proxy;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.bridge.proxy.convert.Converter;
import com.bytedance.sdk.openadsdk.bridge.ArrayBuilder;
import com.bytedance.sdk.openadsdk.bridge.ValueSetBuilder;

import java.util.function.Function;

public class EventListenerAdapter implements EventListener {
    private Function<SparseArray<Object>, Object> function;

    public EventListenerAdapter(Function<SparseArray<Object>, Object> function) {
        this.function = function;
    }

    @Override
    public ValueSet onEvent(int code, Result result) {
        if (function == null) return null;
        SparseArray<Object> values = null;
        // A null Result sends a null entry under -99999979, and the receiving side passes that to
        // Converter.arrayToResult.
        if (result != null) {
            values = ValueSetBuilder.create()
                    .setCode(result.code())
                    .setSuccess(result.isSuccess())
                    .setMessage(result.message())
                    .setValues(new ValueSetArray<>(result.values()))
                    .getValues();
        }
        ArrayBuilder builder = ArrayBuilder.create()
                .putMethodId(code)
                .putValue(-99999979, values)
                .putClass(SparseArray.class);
        Object o = function.apply(builder.getValues());
        // Any reply that is not an array, including null, yields null.
        if (o instanceof SparseArray) {
            return Converter.toValueSet((SparseArray<Object>) o);
        }
        return null;
    }
}
