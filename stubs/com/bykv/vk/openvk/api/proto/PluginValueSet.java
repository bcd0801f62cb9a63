// 替身: 穿山甲广告 SDK 插件一侧的取值集合 PluginValueSet（与 ValueSet 同形）
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public interface PluginValueSet {
    int intValue(int key);

    boolean booleanValue(int key);

    String stringValue(int key);

    <T> T objectValue(int key, Class<T> type);

    <T> T[] arrayValue(int key, Class<T> type);

    boolean containsKey(int key);

    SparseArray<Object> sparseArray();
}
