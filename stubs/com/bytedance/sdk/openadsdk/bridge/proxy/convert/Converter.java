// 替身: 穿山甲广告 SDK 插件桥的值转换 Converter（Function/SparseArray 与 Bridge/ValueSet/Result 互转）
package com.bytedance.sdk.openadsdk.bridge.proxy.convert;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.bridge.FunctionInvoker;
import com.bytedance.sdk.openadsdk.bridge.PluginParams;
import com.bytedance.sdk.openadsdk.bridge.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.bridge.proxy.BridgeAdapter;
import com.bytedance.sdk.openadsdk.bridge.proxy.BridgeFunction;
import com.bytedance.sdk.openadsdk.bridge.proxy.ValueSetArray;

import java.util.function.Function;

import valueset.SparseValueSet;

public class Converter {
    /** 宿主一侧的值转成插件协议的值 */
    @SuppressWarnings("unchecked")
    public static Object toBridgeValue(Object value) {
        if (value instanceof Function) return new BridgeAdapter((Function<SparseArray<Object>, Object>) value);
        if (value instanceof SparseArray) return toValueSet((SparseArray<Object>) value);
        return value;
    }

    /** 插件协议的值转成宿主一侧的值 */
    public static Object convert(Object value) {
        if (value instanceof Bridge) return new BridgeFunction((Bridge) value);
        if (value instanceof ValueSet) return new ValueSetArray<>((ValueSet) value);
        return value;
    }

    public static ValueSet toValueSet(SparseArray<Object> values) {
        return SparseValueSet.from(values);
    }

    public static SparseArray<Object> functionToArray(Function<SparseArray<Object>, Object> function) {
        return FunctionInvoker.invokeForArray(function);
    }

    public static Object resultToArray(Result result) {
        return ValueSetBuilder.create().setCode(result.code()).setSuccess(result.isSuccess())
                .setMessage(result.message()).setValues(new ValueSetArray<>(result.values())).getValues();
    }

    public static Result arrayToResult(SparseArray<Object> values) {
        PluginParams params = new PluginParams(values);
        return new Result() {
            public int code() { return params.getCode(); }
            public boolean isSuccess() { return params.isSuccess(); }
            public String message() { return params.getMessage(); }
            public ValueSet values() { return params.getValues() == null ? null : toValueSet(params.getValues().sparseArray()); }
        };
    }

    public static Object toMap(Object value) {
        return value;
    }
}
