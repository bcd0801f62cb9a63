// 代替 DecoView 库 (com.hookedonplay.decoviewlib) 的 DecoEvent: 一个显示或移动事件及其延时、时长、监听
package com.hookedonplay.decoviewlib.events;

public class DecoEvent {

    public enum EventType {
        EVENT_SHOW,
        EVENT_MOVE
    }

    // 事件开始 onEventStart，事件结束 onEventEnd (省电页面在结束时前进)
    public interface ExecuteEventListener {
        void onEventStart(DecoEvent event);

        void onEventEnd(DecoEvent event);
    }

    private final EventType type;
    private final boolean all;
    private final float position;
    private final int index;
    private final long delay;
    private final long duration;
    private final ExecuteEventListener listener;

    private DecoEvent(Builder builder) {
        type = builder.type;
        all = builder.all;
        position = builder.position;
        index = builder.index;
        delay = builder.delay;
        duration = builder.duration;
        listener = builder.listener;
    }

    public EventType getEventType() {
        return type;
    }

    public boolean isAll() {
        return all;
    }

    public float getPosition() {
        return position;
    }

    public int getIndex() {
        return index;
    }

    public long getDelay() {
        return delay;
    }

    // 未设置时为 -1，由 DecoView 使用默认时长
    public long getDuration() {
        return duration;
    }

    public ExecuteEventListener getListener() {
        return listener;
    }

    public static class Builder {
        private final EventType type;
        private boolean all;
        private float position;
        private int index = -1;
        private long delay;
        private long duration = -1;
        private ExecuteEventListener listener;

        // 显示事件, all 为 true 时作用于全部序列
        public Builder(EventType type, boolean all) {
            this.type = type;
            this.all = all;
        }

        // 把序列移动到 position
        public Builder(float position) {
            this.type = EventType.EVENT_MOVE;
            this.position = position;
        }

        // 延时 (毫秒)
        public Builder setDelay(long delay) {
            this.delay = delay;
            return this;
        }

        // 时长 (毫秒)
        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        // 序列下标 (addSeries 的返回值)
        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder setListener(ExecuteEventListener listener) {
            this.listener = listener;
            return this;
        }

        public DecoEvent build() {
            return new DecoEvent(this);
        }
    }
}
