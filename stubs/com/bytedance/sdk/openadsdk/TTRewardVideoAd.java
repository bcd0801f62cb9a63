// 替身: 穿山甲广告 SDK 的激励视频广告 TTRewardVideoAd（只含“再看一个”控制器的回调）
package com.bytedance.sdk.openadsdk;

import android.os.Bundle;

public interface TTRewardVideoAd {
    interface RewardAdPlayAgainController {
        interface Callback {
            void onConditionReturn(Bundle bundle);
        }
    }
}
