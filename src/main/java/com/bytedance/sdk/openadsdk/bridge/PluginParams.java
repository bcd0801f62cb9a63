package com.bytedance.sdk.openadsdk.bridge;

import valueset.SparseValueSet;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

public class PluginParams {
    private boolean enabled;
    private int level;
    private String name;
    private PluginValueSet values;

    public PluginParams(SparseArray<Object> params) {
        if (params != null) {
            PluginValueSet set = SparseValueSet.from(params).build();
            enabled = set.booleanValue(-999903);
            level = set.intValue(-999900);
            name = set.stringValue(-999901);
            values = SparseValueSet.from(set.objectValue(-999902, SparseArray.class)).build();
        }
    }

    public int getLevel() {
        return level;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getName() {
        return name;
    }

    public PluginValueSet getValues() {
        return values;
    }
}
