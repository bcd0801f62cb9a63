package com.bytedance.msdk.api.callback;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;

/**
 * AdLoadCallback is an interface for handling ad loading results.
 * It provides callbacks for both successful and unsuccessful ad loading.
 */

public interface AdLoadCallback {

    /**
     * Called when the ad has successfully loaded.
     */
    void onAdLoadedCallback();

    /**
     * Called when the ad fails to load.
     *
     * @param adError An {@link AdError} object containing information about the failure.
     */
    void onLoadFailed(@NonNull AdError adError);
}
