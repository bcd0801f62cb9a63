/*
 * Builds the SparseArray argument bags passed to bridge functions. Its fluent putters write the
 * method id and class under the same keys that BridgeFunction and EventListenerFunction read back.
 * create() starts from an empty array, while wrap() and the public constructor reuse a caller's
 * array.
 */
package com.bytedance.sdk.openadsdk.bridge;

import version.SdkVersion;

import android.util.SparseArray;

public class ArrayBuilder {
    private final SparseArray<Object> values;

    private ArrayBuilder() {
        values = new SparseArray<>();
    }

    public static ArrayBuilder create() {
        return new ArrayBuilder();
    }

    public SparseArray<Object> getValues() {
        return values;
    }

    public static ArrayBuilder wrap(SparseArray<Object> args) {
        // A null array becomes an empty one, so the builder always has storage to write into.
        if (args == null) args = new SparseArray<>();
        return new ArrayBuilder(args);
    }

    public ArrayBuilder(SparseArray<Object> args) {
        // Older SDK versions get a wrapper that falls back to the given array
        if (SdkVersion.get().code() < 6803) args = new FallbackArray<>(args);
        this.values = args;
    }

    public ArrayBuilder putMethodId(int value) {
        values.put(-99999987, value);
        return this;
    }

    public ArrayBuilder putClass(Class<?> value) {
        values.put(-99999985, value);
        return this;
    }

    public ArrayBuilder putValue(int key, Object value) {
        values.put(key, value);
        return this;
    }
}
