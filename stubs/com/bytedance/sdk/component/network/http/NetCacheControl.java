// 替身: 穿山甲广告 SDK 组件库抽象 HTTP 层的缓存控制 NetCacheControl
package com.bytedance.sdk.component.network.http;

public class NetCacheControl {
    public boolean noCache;

    public static class Builder {
        private boolean noCache;

        public Builder noCache() {
            noCache = true;
            return this;
        }

        public NetCacheControl build() {
            NetCacheControl control = new NetCacheControl();
            control.noCache = noCache;
            return control;
        }
    }
}
