/*
 * Runs a bridge function in its "return your values" mode and normalises the reply, so callers get
 * a non-null PluginValueSet or SparseArray. The request array carries method id -99999986, which
 * BridgeFunction answers with its bridge's values.
 */
package com.bytedance.sdk.openadsdk.bridge;

import version.SdkVersion;

import valueset.SparseValueSet;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.function.Function;
import java.util.function.Supplier;

public class FunctionInvoker {

    public static PluginValueSet invokeForValueSet(Function<SparseArray<Object>, Object> function) {
        if (function == null) return SparseValueSet.create().build();
        // A function that also implements Supplier is called with no arguments, but only when the
        // SDK version code is in range; otherwise it receives the request array like any other
        // function.
        Object result = (function instanceof Supplier && isSupportedVersion(SdkVersion.get().code())) ? ((Supplier<Object>) function).get() : function.apply(ArrayBuilder.create().putMethodId(-99999986).putClass(SparseArray.class).getValues());
        if (result instanceof SparseArray) return SparseValueSet.from((SparseArray<Object>) result).build();
        else return SparseValueSet.create().build();
    }

    public static SparseArray<Object> invokeForArray(Function<SparseArray<Object>, Object> function) {
        if (function == null) return new SparseArray<>();
        Object result = function.apply(ArrayBuilder.create().putMethodId(-99999986).putClass(SparseArray.class).getValues());
        if (result instanceof SparseArray) return (SparseArray<Object>) result;
        else return new SparseArray<>();
    }

    public static boolean isSupportedVersion(int v) {
        // The range is half-open: 6803 and 6999 pass, while 6802 and 7000 do not.
        return v >= 6803 && v < 7000;
    }
}
