package com.bytedance.msdk.api.lifecycle;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.result.AdRequestResult;
import com.bytedance.msdk.core.callback.AdCallback;

public interface AdLifecycleListener extends AdCallback {

    /**
     * Called when the ad is loaded.
     */
    void onLoad();

    /**
     * Called when the ad is displayed to the user.
     */
    void onShow();

    /**
     * Called with the ad request result.
     */
    void onLifecycleResult(@NonNull AdRequestResult adResult);

    /**
     * Called when the ad error.
     */
    void onError(@NonNull AdError adError);

    /**
     * Called when the ad is closed.
     */
    void onClose();

    /**
     * Called when the ad is skipped.
     */
    void onSkip();

    /**
     * Called when the ad playback is completed.
     */
    void onComplete();

    /**
     * Called when the ad playback is paused.
     */
    void onPauseEvent();

    /**
     * Called when the ad expires.
     */
    void onExpired();

    /**
     * Called when the ad resources are released.
     */
    void onRelease();

}
