// 替身: 穿山甲广告 SDK 组件库抽象 HTTP 层的客户端 NetClient 及其配置
package com.bytedance.sdk.component.network.http;

import com.bytedance.sdk.component.network.okhttp.adapter.FailureListener;

import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class NetClient {
    public static class Builder {
        public long connectTimeout;
        public long readTimeout;
        public long writeTimeout;
        public TimeUnit connectTimeUnit = TimeUnit.MILLISECONDS;
        public TimeUnit readTimeUnit = TimeUnit.MILLISECONDS;
        public TimeUnit writeTimeUnit = TimeUnit.MILLISECONDS;
        public boolean followRedirects = true;
        public boolean followSslRedirects = true;
        public FailureListener failureListener;
        public List<NetInterceptor> interceptors;
    }

    public NetClient(Builder builder) {
    }

    public abstract NetDispatcher dispatcher();

    public abstract NetCall newCall(NetRequest request);
}
