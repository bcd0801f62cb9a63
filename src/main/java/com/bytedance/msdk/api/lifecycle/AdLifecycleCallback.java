package com.bytedance.msdk.api.lifecycle;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;

/**
 * Callback interface for receiving lifecycle changes of an ad.
 * Provides methods to notify when the ad's lifecycle starts, stops, or encounters an error.
 */
public interface AdLifecycleCallback {

    /**
     * Called when the ad's lifecycle starts.
     */
    void onStart();

    /**
     * Called when the ad's lifecycle stops.
     */
    void onStop();

    /**
     * Called when an error occurs during the ad's lifecycle.
     *
     * @param error An {@link AdError} object containing details about the error.
     */
    void onLifecycleError(@NonNull AdError error);
}
