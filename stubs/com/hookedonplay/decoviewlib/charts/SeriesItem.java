// 代替 DecoView 库 (com.hookedonplay.decoviewlib) 的 SeriesItem: 一条圆弧的颜色、范围、线宽、当前位置与进度监听
package com.hookedonplay.decoviewlib.charts;

import java.util.ArrayList;
import java.util.List;

public class SeriesItem {

    public interface SeriesItemListener {
        // percentComplete: 本次动画完成的比例 0..1; currentPosition: 当前值 (范围 0..100 时即百分比)
        void onSeriesItemAnimationProgress(float percentComplete, float currentPosition);

        // 当前值在范围内所占比例 0..1
        void onSeriesItemDisplayProgress(float percentComplete);
    }

    private final int color;
    private final float min;
    private final float max;
    private final float lineWidth;
    private float position;
    private boolean visible;
    private final List<SeriesItemListener> listeners = new ArrayList<>();

    private SeriesItem(Builder builder) {
        color = builder.color;
        min = builder.min;
        max = builder.max;
        lineWidth = builder.lineWidth;
        position = builder.initial;
        visible = builder.initialVisibility;
    }

    public void addArcSeriesItemListener(SeriesItemListener listener) {
        listeners.add(listener);
    }

    public int getColor() {
        return color;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public float getPosition() {
        return position;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    // 当前值在范围内所占比例 0..1
    public float getDisplayPercent() {
        return max == min ? 0 : (position - min) / (max - min);
    }

    // 动画每一帧由 DecoView 调用
    public void setPosition(float position, float animationFraction) {
        this.position = Math.max(min, Math.min(max, position));
        for (SeriesItemListener listener : listeners) {
            listener.onSeriesItemAnimationProgress(animationFraction, this.position);
            listener.onSeriesItemDisplayProgress(getDisplayPercent());
        }
    }

    public static class Builder {
        private final int color;
        private float min = 0;
        private float max = 100;
        private float initial = 0;
        private boolean initialVisibility = true;
        private float lineWidth = 30f;

        public Builder(int color) {
            this.color = color;
        }

        public Builder setRange(float min, float max, float initial) {
            this.min = min;
            this.max = max;
            this.initial = initial;
            return this;
        }

        // 初始是否显示 (false 时等显示事件)
        public Builder setInitialVisibility(boolean initialVisibility) {
            this.initialVisibility = initialVisibility;
            return this;
        }

        // 线宽 (像素)
        public Builder setLineWidth(float lineWidth) {
            this.lineWidth = lineWidth;
            return this;
        }

        public SeriesItem build() {
            return new SeriesItem(this);
        }
    }
}
