// 替身: 穿山甲广告 SDK 内置 HTTP 库（仿 OkHttp）的头部 TransportHeaders（名、值交替）
package com.bytedance.sdk.component.transport.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TransportHeaders {
    public final String[] namesAndValues;

    public TransportHeaders(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    public Map<String, List<String>> toMultimap() {
        Map<String, List<String>> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            map.computeIfAbsent(namesAndValues[i], k -> new ArrayList<>()).add(namesAndValues[i + 1]);
        }
        return map;
    }
}
