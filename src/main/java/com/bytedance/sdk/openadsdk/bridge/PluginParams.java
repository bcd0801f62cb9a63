/*
 * Unpacks a result array built with ValueSetBuilder's keys into a success flag, code, message and
 * nested values, reading them once in the constructor.
 */
package com.bytedance.sdk.openadsdk.bridge;

import valueset.SparseValueSet;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

public class PluginParams {
    private boolean success;
    private int code;
    private String message;
    private PluginValueSet values;

    public PluginParams(SparseArray<Object> params) {
        // With null params nothing is read: success stays false, code stays 0, and message and
        // values stay null.
        if (params != null) {
            PluginValueSet set = SparseValueSet.from(params).build();
            success = set.booleanValue(-999903);
            code = set.intValue(-999900);
            message = set.stringValue(-999901);
            // The nested values are read as a SparseArray and re-wrapped as a PluginValueSet.
            values = SparseValueSet.from(set.objectValue(-999902, SparseArray.class)).build();
        }
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public PluginValueSet getValues() {
        return values;
    }
}
