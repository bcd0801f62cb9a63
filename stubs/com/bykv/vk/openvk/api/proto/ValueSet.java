// 替身: 穿山甲广告 SDK 插件协议的取值集合 ValueSet（只含代码用到的成员）
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public interface ValueSet {
    int intValue(int key);

    boolean booleanValue(int key);

    String stringValue(int key);

    <T> T objectValue(int key, Class<T> type);

    <T> T[] arrayValue(int key, Class<T> type);

    boolean containsKey(int key);

    SparseArray<Object> sparseArray();
}
