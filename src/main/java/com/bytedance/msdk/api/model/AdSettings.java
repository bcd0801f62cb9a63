package com.bytedance.msdk.api.model;

import androidx.annotation.NonNull;

import com.bytedance.msdk.core.settings.wrapper.AdSettingsWrapper;
import com.bytedance.sdk.openadsdk.mediation.ad.valueset.command.AdSettingsGetters;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AdSettings {
    /**
     * 广告类型。
     */
    public final int type;

    /**
     * 广告宽度。
     */
    public final int width;

    /**
     * 广告高度。
     */
    public final int height;

    /**
     * 广告方向。
     */
    public final int orientation;

    /**
     * 广告数量。
     */
    public final int adCount;

    /**
     * 广告播放时长。
     */
    public final int duration;

    /**
     * 最大宽度。
     */
    public final int maxWidth;

    /**
     * 最大高度。
     */
    public final int maxHeight;

    /**
     * 可选参数。
     */
    @NonNull
    public final Map<String, Integer> options;

    /**
     * 最小高度。
     */
    public final int minHeight;

    /**
     * 关闭延迟时间。
     */
    public final int closeDelay;

    /**
     * 广告间隔。
     */
    public final int adSpacing;

    /**
     * 最小宽度。
     */
    public final int minWidth;

    /**
     * 重试次数。
     */
    public final int retryCount;

    public AdSettings(@NonNull Builder builder) {
        this.type = builder.type;
        this.width = builder.width;
        this.height = builder.height;
        this.orientation = builder.orientation;
        this.adCount = builder.adCount;
        this.duration = builder.duration;
        this.maxWidth = builder.maxWidth;
        this.maxHeight = builder.maxHeight;
        this.options = builder.options;
        this.minHeight = builder.minHeight;
        this.closeDelay = builder.closeDelay;
        this.adSpacing = builder.adSpacing;
        this.minWidth = builder.minWidth;
        this.retryCount = builder.retryCount;
    }

    public static AdSettings fromRequest(AdSettingsGetters intGetters) {
        if (intGetters != null) {
            Builder builder = new Builder(intGetters.getType());
            builder.setWidth(intGetters.getWidth())
                    .setOrientation(intGetters.getOrientation())
                    .setHeight(intGetters.getHeight())
                    .setMinHeight(intGetters.getMinHeight())
                    .setCloseDelay(intGetters.getCloseDelay())
                    .setAdSpacing(intGetters.getAdSpacing())
                    .setDuration(intGetters.getDuration())
                    .setMaxWidth(intGetters.getMaxWidth())
                    .setAdCount(intGetters.getAdCount())
                    .setMinWidth(intGetters.getMinWidth())
                    .setMaxHeight(intGetters.getMaxHeight())
                    .setOptions(intGetters.getOptions());
            return builder.build();
        }
        return null;
    }

    public static AdSettingsWrapper toWrapper(AdSettings adSettings) {
        if (adSettings != null) {
            return new AdSettingsWrapper(adSettings);
        }
        return null;
    }

    public static class Builder {
        public int type;
        public int width;
        public int height;
        public int orientation;
        public int adCount;
        public int duration;
        public int maxWidth;
        public int maxHeight;
        @NonNull
        public Map<String, Integer> options = Collections.emptyMap();
        public int minHeight;
        public int closeDelay;
        public int adSpacing;
        public int minWidth;
        public int retryCount;

        public Builder(int type) {
            this.type = type;
            options = new HashMap<>();
        }

        @NonNull
        public Builder setMinWidth(int minWidth) {
            this.minWidth = minWidth;
            return this;
        }

        @NonNull
        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        @NonNull
        public Builder setMaxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        @NonNull
        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        @NonNull
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        @NonNull
        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        @NonNull
        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        @NonNull
        public Builder setMaxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        @NonNull
        public Builder setAdSpacing(int adSpacing) {
            this.adSpacing = adSpacing;
            return this;
        }

        @NonNull
        public Builder setMinHeight(int minHeight) {
            this.minHeight = minHeight;
            return this;
        }

        @NonNull
        public Builder setCloseDelay(int closeDelay) {
            this.closeDelay = closeDelay;
            return this;
        }

        @NonNull
        public Builder setOptions(Map<String, Integer> options) {
            if (options != null) {
                this.options = new HashMap<>(options);
            }
            return this;
        }

        @NonNull
        public AdSettings build() {
            return new AdSettings(this);
        }
    }
}
