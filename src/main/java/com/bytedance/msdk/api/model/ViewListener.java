package com.bytedance.msdk.api.model;

import android.view.View;

import com.bytedance.msdk.core.callback.AdCallback;

/**
 * Base listener for view-based ads.
 */
public interface ViewListener extends AdCallback {
    /**
     * Ad view is visible on screen
     */
    void onViewAttached(View view);

    /**
     * Ad view has been shown
     */
    void onShowStart();
}
