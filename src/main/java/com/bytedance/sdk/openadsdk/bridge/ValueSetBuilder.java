package com.bytedance.sdk.openadsdk.bridge;

import android.util.SparseArray;

public class ValueSetBuilder {
    private final SparseArray<Object> values = new SparseArray<>();

    private ValueSetBuilder() {
    }

    public static ValueSetBuilder create() {
        return new ValueSetBuilder();
    }

    public SparseArray<Object> getValues() {
        return values;
    }

    public ValueSetBuilder setLevel(int level) {
        values.put(-999900, level);
        return this;
    }

    public ValueSetBuilder setName(String value) {
        values.put(-999901, value);
        return this;
    }

    public ValueSetBuilder setEnabled(boolean value) {
        values.put(-999903, value);
        return this;
    }

    public ValueSetBuilder setValues(SparseArray<Object> values) {
        this.values.put(-999902, values);
        return this;
    }
}
