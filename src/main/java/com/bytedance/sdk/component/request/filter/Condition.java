/*
 * Predicate over a header map, a body map and a request context, usable as a Prototype.
 */
package com.bytedance.sdk.component.request.filter;

import com.bytedance.sdk.component.request.RequestContext;

import java.util.Map;

public interface Condition extends Prototype {
    boolean matches(Map<String, Object> header, Map<String, Object> body, RequestContext context);
    
}
