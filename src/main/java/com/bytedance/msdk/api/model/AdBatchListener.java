package com.bytedance.msdk.api.model;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.material.AdMaterial;

import java.util.List;

/**
 * Listener for batches of ad materials.
 */
public interface AdBatchListener {
    void onBatchLoaded(@NonNull List<AdMaterial> materials);
    void onBatchError(@NonNull AdError error);
}
