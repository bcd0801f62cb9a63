/*
 * Singleton that applies the Scope and NamedField annotations by reflection. resolve decides
 * whether a Prototype is reused or replaced by a new instance made with its no-arg constructor.
 * injectFields walks the fields of a Scope-annotated object and its superclasses; for each
 * NamedField field it passes FieldSetter the target, the params map, the field and a key name.
 * That name comes from the annotation, or, when the annotation's name is empty, from the field
 * name converted to snake case. The instance lives in SingletonHolder's volatile static field and
 * is created lazily with double-checked locking.
 */
package com.bytedance.sdk.component.singleton;

import android.text.TextUtils;

import com.bytedance.sdk.component.annotation.NamedField;
import com.bytedance.sdk.component.annotation.Scope;
import com.bytedance.sdk.component.flow.inject.FieldSetter;
import com.bytedance.sdk.component.request.filter.Prototype;
import com.bytedance.sdk.component.util.SnakeCase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class FieldInjector extends SingletonHolder {
    /**
     * 私有构造方法，防止外部实例化
     */
    private FieldInjector() {
    }

    /**
     * 获取单例实例
     *
     * @return FieldInjector实例
     */
    public static FieldInjector getInstance() {
        // The unlocked read is the fast path; the second check inside the lock stops two threads
        // from each creating an instance.
        if (instance != null) {
            return instance;
        }
        synchronized (FieldInjector.class) {
            if (instance != null) {
                return instance;
            }
            instance = new FieldInjector();
            return instance;
        }
    }

    /**
     * Returns the same object when the class has no Scope, when its scope is SINGLETON, or when
     * instantiation throws. Otherwise it returns a new object with default field values, not a
     * copy of the prototype.
     */
    public Prototype resolve(Prototype prototype) {
        try {
            Class<?> clazz = prototype.getClass();
            // 1.读取注解检查是否单例
            if (!clazz.isAnnotationPresent(Scope.class)) {
                return prototype;
            }

            // 2.如果是单例则直接复用，否则重新实例化一个
            Scope scope = clazz.getAnnotation(Scope.class);
            if ("SINGLETON".equals(scope.scope())) {
                return prototype;
            }

            // 3.重新映射一个新对象
            return (Prototype) clazz.newInstance();
        } catch (Throwable ignored) {
        }
        return prototype;
    }

    /**
     * 字段注入方法，注入动态参数到@NamedField字段
     *
     * @param target 目标对象实例
     * @param params 包含参数映射的Map对象
     */
    public void injectFields(Object target, Map<String, Object> params) {
        // Does nothing for a null target or a class without Scope; params is passed to FieldSetter
        // even when it is null.
        if (target == null) return;

        // 类存在注解才会进行判断注入反射功能
        Class<?> clazz = target.getClass();
        if (!clazz.isAnnotationPresent(Scope.class)) {
            return;
        }

        injectClass(target, params, clazz);
    }

    private static void injectClass(Object target, Map<String, Object> params, Class<?> clazz) {
        for (Field field : getAllFields(clazz)) {
            processField(target, params, field);
        }
    }

    private static void processField(Object target, Map<String, Object> params, Field field) {
        if (field == null) return;
        if (!field.isAnnotationPresent(NamedField.class)) {
            return;
        }
        final NamedField property = field.getAnnotation(NamedField.class);
        if (property == null) return;
        // Allows private fields to be set.
        field.setAccessible(true);
        String name = property.name();
        if (TextUtils.isEmpty(name)) {
            // The first character is dropped before conversion; for example, "mUserId" becomes
            // "UserId" and then "user_id".
            name = SnakeCase.toSnakeCase(field.getName(), true);
        }

        if (!TextUtils.isEmpty(name)) {
            // 尝试注入参数
            FieldSetter.setValue(target, params, field, name);
        }
    }

    /**
     * 获取类及其父类的所有字段
     *
     * @param clazz 目标类
     * @return 所有字段数组
     */
    public static Field[] getAllFields(Class<?> clazz) {
        // Subclass fields come first, then each superclass up to but not including Object; static
        // fields are included too.
        List<Field> fields = new ArrayList<>();
        while (clazz != null && clazz != Object.class) {
            fields.addAll(Arrays.asList(clazz.getDeclaredFields()));
            clazz = clazz.getSuperclass();
        }
        return fields.toArray(new Field[0]);
    }
}
