/*
 * Reads an ad's state through one bridge function. Each getter builds a two-entry SparseArray with
 * its own call id, hands it to the function and casts the reply to the getter's type. No reply is
 * cached, so every getter call goes through the function again. A null function is replaced by
 * SparseValueSet.DEFAULT_FUNCTION at construction.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import valueset.SparseValueSet;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.ad.valueset.command.StringGetters;
import com.bytedance.sdk.openadsdk.mediation.ad.valueset.command.ViewRequest;
import com.bytedance.sdk.openadsdk.util.FunctionCasts;

import java.util.Map;
import java.util.function.Function;

public class ValueReader {
    private final Function<SparseArray<Object>, Object> source;

    public ValueReader(final Function<SparseArray<Object>, Object> source) {
        this.source = source == null ? SparseValueSet.DEFAULT_FUNCTION : source;
    }

    // -99999987 carries the call id, -99999985 the type the caller expects back.
    public String getAppName() {
        final SparseArray<Object> dispatch = new SparseArray<>(2); dispatch.put(-99999987, 266103); dispatch.put(-99999985, String.class);
        // A String getter returns null when the reply is null.
        return (String) source.apply(dispatch);
    }

    public boolean isMuted() {
        final SparseArray<Object> dispatch = new SparseArray<>(2); dispatch.put(-99999987, 266002); dispatch.put(-99999985, boolean.class);
        // Casting to a primitive unboxes the reply, so a null answer throws NullPointerException
        // and a wrongly typed one throws ClassCastException. The boolean, float and int getters
        // below behave the same way.
        return (boolean) source.apply(dispatch);
    }

    public float getRatio() {
        final SparseArray<Object> dispatch = new SparseArray<>(2); dispatch.put(-99999987, 266010); dispatch.put(-99999985, float.class);
        return (float) source.apply(dispatch);
    }

    public String getPlacementId() {
        final SparseArray<Object> dispatch = new SparseArray<>(2); dispatch.put(-99999987, 266008); dispatch.put(-99999985, String.class);
        return (String) source.apply(dispatch);
    }

    public StringGetters getNativeAd() {
        final SparseArray<Object> dispatch = new SparseArray<>(2); dispatch.put(-99999987, 266102); dispatch.put(-99999985, Object.class);
        final Object result = source.apply(dispatch);
        // The reply is passed through FunctionCasts.toFunction and wrapped even when it is null,
        // so this getter never returns null.
        return new StringGetters(FunctionCasts.toFunction(result));
    }

    public boolean isClosed() {
        final SparseArray<Object> dispatch = new SparseArray<>(2); dispatch.put(-99999987, 266009); dispatch.put(-99999985, boolean.class);
        return (boolean) source.apply(dispatch);
    }

    public boolean isReady() {
        final SparseArray<Object> dispatch = new SparseArray<>(2); dispatch.put(-99999987, 266001); dispatch.put(-99999985, boolean.class);
        return (boolean) source.apply(dispatch);
    }

    public int getCount() {
        final SparseArray<Object> dispatch = new SparseArray<>(2); dispatch.put(-99999987, 266104); dispatch.put(-99999985, int.class);
        return (int) source.apply(dispatch);
    }

    public Map<String, Object> getExtras() {
        final SparseArray<Object> dispatch = new SparseArray<>(2); dispatch.put(-99999987, 266006); dispatch.put(-99999985, Map.class);
        // The map is returned as the function gives it, with no check of its key and value types.
        return (Map<String, Object>) source.apply(dispatch);
    }

    public ViewRequest getNextProvider() {
        final SparseArray<Object> dispatch = new SparseArray<>(2); dispatch.put(-99999987, 266101); dispatch.put(-99999985, Object.class);
        final Object result = source.apply(dispatch);
        // Unlike getNativeAd, a reply that is not a Function gives null here rather than a
        // wrapper.
        if (result instanceof Function) {
            return new ViewRequest((Function<SparseArray<Object>, Object>) result);
        }
        return null;
    }

    public boolean isRewarded() {
        final SparseArray<Object> dispatch = new SparseArray<>(2); dispatch.put(-99999987, 266007); dispatch.put(-99999985, boolean.class);
        return (boolean) source.apply(dispatch);
    }

    public float getVolume() {
        final SparseArray<Object> dispatch = new SparseArray<>(2); dispatch.put(-99999987, 266011); dispatch.put(-99999985, float.class);
        return (float) source.apply(dispatch);
    }

    public boolean isSkipped() {
        final SparseArray<Object> dispatch = new SparseArray<>(2); dispatch.put(-99999987, 266005); dispatch.put(-99999985, boolean.class);
        return (boolean) source.apply(dispatch);
    }

    public boolean isCached() {
        final SparseArray<Object> dispatch = new SparseArray<>(2); dispatch.put(-99999987, 266003); dispatch.put(-99999985, boolean.class);
        return (boolean) source.apply(dispatch);
    }

    public float getDuration() {
        final SparseArray<Object> dispatch = new SparseArray<>(2); dispatch.put(-99999987, 266004); dispatch.put(-99999985, float.class);
        return (float) source.apply(dispatch);
    }
}
