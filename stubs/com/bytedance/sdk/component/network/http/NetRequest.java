// 替身: 穿山甲广告 SDK 组件库抽象 HTTP 层的请求 NetRequest
package com.bytedance.sdk.component.network.http;

import java.util.Map;

public abstract class NetRequest {
    public static class Builder {
    }

    public abstract NetUrl url();

    public Builder newBuilder() {
        return new Builder();
    }

    public abstract NetCacheControl cacheControl();

    public abstract Object tag();

    public abstract String method();

    public abstract Map headers();

    public NetRequestBody body() {
        return null;
    }
}
