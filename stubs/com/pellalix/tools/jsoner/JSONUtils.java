// 替身: 号码认证工具库的 JSON 工具 JSONUtils（按字段名在对象与 JSON 间互转，可排除部分字段）
package com.pellalix.tools.jsoner;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

public class JSONUtils {
    public static JSONObject toJson(Object source, List<String> excludes) {
        JSONObject json = new JSONObject();
        for (Field field : fields(source, excludes)) {
            try {
                json.put(field.getName(), field.get(source));
            } catch (IllegalAccessException | JSONException ignored) {
            }
        }
        return json;
    }

    public static void fromJson(JSONObject json, Object target, List<String> excludes) {
        for (Field field : fields(target, excludes)) {
            if (!json.has(field.getName())) continue;
            try {
                Object value = json.get(field.getName());
                if (value instanceof Number && field.getType() == long.class) value = ((Number) value).longValue();
                field.set(target, value);
            } catch (IllegalAccessException | IllegalArgumentException | JSONException ignored) {
            }
        }
    }

    private static java.util.List<Field> fields(Object object, List<String> excludes) {
        java.util.List<Field> fields = new java.util.ArrayList<>();
        for (Field field : object.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || (excludes != null && excludes.contains(field.getName()))) continue;
            field.setAccessible(true);
            fields.add(field);
        }
        return fields;
    }
}
