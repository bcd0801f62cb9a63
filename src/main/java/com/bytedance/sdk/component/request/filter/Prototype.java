/*
 * Cloneable marker type taken and returned by FieldInjector.resolve.
 */
package com.bytedance.sdk.component.request.filter;

public interface Prototype extends Cloneable {
}
