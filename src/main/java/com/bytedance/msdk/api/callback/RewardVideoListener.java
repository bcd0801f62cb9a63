package com.bytedance.msdk.api.callback;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.core.callback.AdCallback;

/**
 * Rewarded 视频 ad callback with 视频 lifecycle hooks
 */
public interface RewardVideoListener extends AdCallback {
    /**
     * Called when 视频 rewarded 开始
     */
    void onRewardStart();

    /**
     * Called when 视频 rewarded complete
     */
    void onRewardComplete();

    /**
     * Playback progress
     */
    void onProgress(int progress);

    /**
     * Video playback error
     */
    void onVideoError(@NonNull AdError adError);

    /**
     * User earned 奖励 callback
     */
    void onReward(int rewardAmount);
}
