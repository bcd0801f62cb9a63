/*
 * Builds the result array that PluginParams reads and EventListenerAdapter sends, storing code,
 * message, success and nested values under fixed keys. Each setter overwrites any earlier value
 * for its key, and getValues returns the live array rather than a copy.
 */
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

    public ValueSetBuilder setCode(int code) {
        values.put(-999900, code);
        return this;
    }

    public ValueSetBuilder setMessage(String value) {
        values.put(-999901, value);
        return this;
    }

    public ValueSetBuilder setSuccess(boolean value) {
        values.put(-999903, value);
        return this;
    }

    public ValueSetBuilder setValues(SparseArray<Object> values) {
        this.values.put(-999902, values);
        return this;
    }
}
