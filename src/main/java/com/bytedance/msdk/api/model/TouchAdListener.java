package com.bytedance.msdk.api.model;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Listener for interactive ads that expose touch and slot state.
 */
public interface TouchAdListener extends ViewListener {
    /**
     * Called when user touches the ad view
     */
    void onTouch(float x, float y);

    /**
     * Called when an ad slot has been shown
     *
     * @param view   the slot view (may be null)
     * @param adData additional data for the slot (may be null)
     * @param state  state code
     */
    void onSlotShown(@Nullable View view, @Nullable String adData, int state);
}
