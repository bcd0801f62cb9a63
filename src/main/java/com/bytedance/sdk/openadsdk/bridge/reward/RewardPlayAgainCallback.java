/*
 * Turns the reward play-again callback into a Function call. Each returned Bundle is packed under
 * key 0 with event code 123101, the format BundleEventFunction passes to onBundleReceived.
 */
package com.bytedance.sdk.openadsdk.bridge.reward;

import valueset.SparseValueSet;

import android.os.Bundle;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.function.Function;

/**
 * 激励视频再次转化回调
 * <p>
 * 将再次转化回调的 Bundle 作为 123101 事件交给 Function 处理
 */
public class RewardPlayAgainCallback implements TTRewardVideoAd.RewardAdPlayAgainController.Callback {


    private final Function<SparseArray<Object>, Object> function;

    public RewardPlayAgainCallback(Function<SparseArray<Object>, Object> function) {
        // A null Function is replaced with SparseValueSet.DEFAULT_FUNCTION, so onConditionReturn
        // can apply it without a null check.
        this.function = function == null ? SparseValueSet.DEFAULT_FUNCTION : function;
    }

    @Override
    public void onConditionReturn(Bundle bundle) {
        SparseArray<Object> array = new SparseArray<>(3);
        array.put(-99999987, 123101);
        array.put(-99999985, Void.class);
        array.put(0, bundle);
        function.apply(array);
    }
}
