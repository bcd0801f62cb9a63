/*
 * Exposes a ValueSet or PluginValueSet as a SparseArray whose reads convert bridge-side values to
 * function-side ones, so nested bridges, listeners and value sets cross the boundary lazily.
 * Entries put directly into the array shadow the wrapped set. Only contains and get(int, E) are
 * overridden, so size, keyAt and iteration see only the local entries.
 */
package com.bytedance.sdk.openadsdk.bridge.proxy;

import valueset.SparseValueSet;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.bridge.proxy.convert.Converter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class ValueSetArray<E> extends SparseArray<E> {
    private final PluginValueSet pluginValues;
    private final ValueSet valueSet;

    public ValueSetArray(ValueSet valueSet) {
        // Only one source is real; the one not chosen is set to SparseValueSet.EMPTY.
        this.valueSet = valueSet != null ? valueSet : SparseValueSet.EMPTY;
        this.pluginValues = SparseValueSet.EMPTY;
    }

    public ValueSetArray(PluginValueSet values) {
        this.pluginValues = values != null ? values : SparseValueSet.EMPTY;
        this.valueSet = SparseValueSet.EMPTY;
    }

    @Override
    public boolean contains(int index) {
        return super.contains(index) || valueSet.containsKey(index) || pluginValues.containsKey(index);
    }

    @Override
    public E get(int index, E valueIfKeyNotFound) {
        E value = super.get(index, null);
        if (value != null) return value;
        // Converted values are not cached, so each read builds a fresh wrapper.
        value = readValue(index);
        if (value != null) return value;
        return valueIfKeyNotFound;
    }

    @SuppressWarnings("unchecked")
    private E readValue(int index) {
        // The ValueSet is checked before the plugin values.
        Object value = valueSet.objectValue(index, Object.class);
        if (value == null) {
            value = pluginValues.objectValue(index, Object.class);
        }
        if (value != null) {
            // Key 9 holds a type; bridge-side types map to their function-side counterparts
            if (index == 9) {
                // Other classes under key 9 pass through unchanged, and no instance conversion is
                // tried for this key.
                if (value == Bridge.class) return (E) Function.class;
                else if (value == ValueSet.class) return (E) SparseArray.class;
            } else if (value instanceof Bridge) {
                return (E) new BridgeFunction((Bridge) value);
            } else if (value instanceof ValueSet) {
                return (E) new ValueSetArray<>((ValueSet) value);
            } else if (value instanceof EventListener) {
                return (E) new EventListenerFunction((EventListener) value);
            } else if (value instanceof Result) {
                return (E) Converter.resultToArray((Result) value);
            } else if (value instanceof List) {
                List<?> list = (List<?>) value;
                // Only the first element is tested. A list starting with a Bridge has every
                // element cast to Bridge, so a mixed list throws ClassCastException, while other
                // lists are returned as they are.
                if (!list.isEmpty() && list.get(0) instanceof Bridge) {
                    List<Function<SparseArray<Object>, Object>> funcList = new ArrayList<>();
                    for (Object o : list) {
                        funcList.add(new BridgeFunction((Bridge) o));
                    }
                    value = funcList;
                }
            } else if (value instanceof Map) {
                return (E) Converter.toMap(value);
            }
        }
        return (E) value;
    }
}
