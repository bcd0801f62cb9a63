package com.bytedance.msdk.api.view;

import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.core.callback.AdCallback;

/**
 * Interface for receiving callbacks related to native ad view interactions and states.
 */
public interface NativeViewListener extends AdCallback {

    /**
     * Invoked when an error occurs.
     * @param adError An {@link AdError} object containing details about the error.
     */
    void onNativeAdError(@NonNull AdError adError);

    /**
     * Invoked when the native ad view is exposed.
     */
    void onAdExposed();

    /**
     * Invoked when the user clicks on the native ad view.
     * @param view The view that was clicked.
     */
    void onViewClick(View view);

    /**
     * Invoked when the native ad view is displayed on the screen.
     * @param view The view that is being shown.
     */
    void onViewShow(View view);

}
