package com.bytedance.msdk.api.view;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;

/**
 * Listener interface for observing the state of an ad load request.
 * <p>
 * Implementations of this interface receive callbacks when an ad request
 * completes successfully or encounters an error.
 */
public interface AdStateListener {

    /**
     * Callback invoked when the ad is successfully loaded.
     */
    void onSuccess();

    /**
     * Callback invoked when the ad request fails.
     *
     * @param adError An {@link AdError} object containing information about the failure.
     */
    void onFailure(@NonNull AdError adError);
}
