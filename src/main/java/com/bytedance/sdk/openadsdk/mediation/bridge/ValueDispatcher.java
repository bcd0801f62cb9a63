/*
 * Receives bridge messages for a subclass. apply casts to SparseArray, and dispatch reads the id
 * under -99999987. Id 268013 calls onUpdate with the int at key 0 and the string at key 1, 268014
 * calls onReset, and 268015 calls onRelease. These ids and any unknown id return null; only
 * -99999986 returns a value, the value set that is created empty on first request and then kept.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import valueset.SparseValueSet;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.function.Function;

public abstract class ValueDispatcher implements Function {
    private PluginValueSet values;

    private PluginValueSet createDefaultValues() {
        return SparseValueSet.create().build();
    }

    @Override
    public Object apply(final Object source) {
        return dispatch((SparseArray<Object>) source);
    }

    public Object dispatch(final SparseArray<Object> request) {
        // A null request returns null without reaching any handler.
        if (request == null) {
            return null;
        }
        final PluginValueSet command = SparseValueSet.from(request).build();
        final int msgId = command.intValue(-99999987);
        command.objectValue(-99999985, Class.class);
        if (msgId != -99999986) {
            switch (msgId) {
                case 268013:
                    onUpdate(command.intValue(0), command.objectValue(1, String.class));
                    break;
                case 268014:
                    onReset();
                    break;
                case 268015:
                    onRelease();
                    break;
            }
            return null;
        } else {
            // Id -99999986 asks for the backing value set.
            return getValues().sparseArray();
        }
    }

    public PluginValueSet getValues() {
        return values != null ? values : (values = createDefaultValues());
    }

    public abstract void onUpdate(final int type, final String functionName);

    public abstract void onReset();

    public abstract void onRelease();

}
