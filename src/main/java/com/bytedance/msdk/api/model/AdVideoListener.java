package com.bytedance.msdk.api.model;

/**
 * Listener for video ads, extending {@link AdBatchListener}.
 */
public interface AdVideoListener extends AdBatchListener {
}
