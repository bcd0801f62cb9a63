// 替身: 穿山甲广告 SDK 内置 HTTP 库（仿 OkHttp）的缓存控制 TransportCacheControl
package com.bytedance.sdk.component.transport.core;

public class TransportCacheControl {
    public final boolean noCache;

    private TransportCacheControl(boolean noCache) {
        this.noCache = noCache;
    }

    public static class Builder {
        private boolean noCache;

        public Builder noCache() {
            noCache = true;
            return this;
        }

        public TransportCacheControl build() {
            return new TransportCacheControl(noCache);
        }
    }
}
