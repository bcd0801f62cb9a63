package com.bytedance.msdk.api.listener;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;

/**
 * A generic ad lifecycle event listener for load, failure and close events.
 */
public interface AdEventListener {

    /**
     * Callback for when the ad is loaded.
     */
    void onAdLoaded();

    /**
     * Callback for when the ad fails to load.
     *
     * @param adError An {@link AdError} object that provides details about the failure.
     */
    void onAdFailed(@NonNull AdError adError);

    /**
     * Callback for when the ad is closed.
     */
    void onAdClosed();

}
