package com.bytedance.msdk.api.view;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Provides ad views from the MediationAdapter.
 * <p>
 * The default implementation provides no view.
 */
public class AdViewProvider {

    /**
     * Creates and returns an ad view.
     *
     * @param mediationAdapter The MediationAdapter instance.
     * @return The view representing the ad, or {@code null} if no ad view is available.
     */
    @Nullable
    public View createAdView(MediationAdapter mediationAdapter) {
        return null;
    }
}
