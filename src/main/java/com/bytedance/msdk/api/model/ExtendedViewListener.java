package com.bytedance.msdk.api.model;

/**
 * View listener that inherits the base view callbacks.
 */
public interface ExtendedViewListener extends ViewListener {
}
