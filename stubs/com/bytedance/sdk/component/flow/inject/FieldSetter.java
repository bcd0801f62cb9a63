// 替身: 穿山甲广告 SDK 的字段注入 FieldSetter（按名字把参数值写进字段）
package com.bytedance.sdk.component.flow.inject;

import java.lang.reflect.Field;
import java.util.Map;

public class FieldSetter {
    public static void setValue(Object target, Map<String, Object> params, Field field, String name) {
        if (params == null || !params.containsKey(name)) return;
        try {
            field.set(target, params.get(name));
        } catch (IllegalAccessException | IllegalArgumentException ignored) {
        }
    }
}
