/*
 * Subtype of Condition that adds no methods of its own.
 */
package com.bytedance.sdk.component.request.filter;

public interface Filter extends Condition {
}
