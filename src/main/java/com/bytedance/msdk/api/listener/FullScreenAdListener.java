package com.bytedance.msdk.api.listener;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.result.AdRequestResult;
import com.bytedance.msdk.core.callback.AdCallback;

/**
 * AdCallback for full-screen ads.
 */
public interface FullScreenAdListener extends AdCallback {
    /**
     * Called when the video starts playing
     */
    void onVideoStart();

    /**
     * Called when the video completes playing
     */
    void onVideoComplete();

    /**
     * Called when the ad is shown
     */
    void onAdShown();

    /**
     * Called when the ad error
     */
    void onAdError(@NonNull AdError adError);

    /**
     * Called when the ad is clicked
     */
    void onAdClicked();

    /**
     * Called when the ad is dismissed
     */
    void onAdDismissed();

    /**
     * Called with the ad request result
     *
     * @param adResult the request result
     */
    void onAdResult(@NonNull AdRequestResult adResult);

    /**
     * Called when the ad is skipped.
     */
    void onAdSkipped();

}
