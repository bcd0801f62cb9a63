// 替身: GroMore 广告设置的整数取值接口 AdSettingsGetters（AdSettings.fromRequest 读它）
package com.bytedance.sdk.openadsdk.mediation.ad.valueset.command;

import java.util.Map;

public interface AdSettingsGetters {
    int getType();

    int getWidth();

    int getOrientation();

    int getHeight();

    int getMinHeight();

    int getCloseDelay();

    int getAdSpacing();

    int getDuration();

    int getMaxWidth();

    int getAdCount();

    int getMinWidth();

    int getMaxHeight();

    Map<String, Integer> getOptions();
}
