/*
 * Overrides only contains and get(int, E), so size, keyAt and iteration see just the entries put
 * into this array itself, not the fallback.
 */
package com.bytedance.sdk.openadsdk.bridge;

import android.util.SparseArray;

/**
 * Sparse array that looks up keys missing from itself in a wrapped fallback array.
 */
public class FallbackArray<E> extends SparseArray<E> {
    private final SparseArray<Object> fallback;

    public FallbackArray(SparseArray<Object> fallback) {
        this.fallback = fallback;
    }

    @Override
    public boolean contains(int index) {
        return super.contains(index) || (fallback != null && fallback.indexOfKey(index) >= 0);
    }

    @Override
    public E get(int index, E valueIfKeyNotFound) {
        Object value = super.get(index, null);
        // A null stored locally counts as missing, so the fallback is consulted; if both are null,
        // valueIfKeyNotFound is returned.
        if (value == null && fallback != null) {
            Object fallbackValue = fallback.get(index, null);
            if (fallbackValue != null) {
                value = fallbackValue;
            }
        }
        if (value != null) return (E) value;
        return valueIfKeyNotFound;
    }

    public SparseArray<Object> getFallback() {
        return fallback;
    }
}
