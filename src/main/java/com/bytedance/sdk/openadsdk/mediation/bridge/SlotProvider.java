/*
 * Asks a bridge function for a slot, an SDK version and a list of keys. getSdkVersion and getKeys
 * build their message by hand, with the call id under -99999987 and the expected type under
 * -99999985. createSlot builds its message through ArrayBuilder with id 271045. A null function is
 * replaced by SparseValueSet.DEFAULT_FUNCTION.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import valueset.SparseValueSet;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.bridge.ArrayBuilder;

import java.util.List;
import java.util.function.Function;

public class SlotProvider {
    private Function<SparseArray<Object>, Object> source;

    public SlotProvider(final Function<SparseArray<Object>, Object> source) {
        this.source = source == null ? SparseValueSet.DEFAULT_FUNCTION : source;
    }

    public SlotParams createSlot() {
        final ArrayBuilder builder = ArrayBuilder.create().putMethodId(271045).putClass(SparseArray.class);
        final Object result = source.apply(builder.getValues());
        // A reply that is not a SparseArray, null included, gives null instead of a SlotParams.
        if (result instanceof SparseArray) {
            return new SlotParams((SparseArray<Object>) result);
        }
        return null;
    }

    public int getSdkVersion() {
        final SparseArray<Object> dispatch = new SparseArray<>(); dispatch.put(-99999987, 271044); dispatch.put(-99999985, int.class);
        // The cast unboxes the reply, so a null or non-Integer answer throws.
        return (int) this.source.apply(dispatch);
    }

    public List<String> getKeys() {
        final SparseArray<Object> dispatch = new SparseArray<>(); dispatch.put(-99999987, 271046); dispatch.put(-99999985, List.class);
        return (List<String>) this.source.apply(dispatch);
    }
}
