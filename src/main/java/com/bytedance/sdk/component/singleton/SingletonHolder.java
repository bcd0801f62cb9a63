/*
 * Keeps FieldInjector's shared instance in a volatile static field used for double-checked
 * locking.
 */
package com.bytedance.sdk.component.singleton;

public abstract class SingletonHolder {
    public static volatile FieldInjector instance;
}
