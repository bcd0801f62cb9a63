// 替身: 穿山甲广告 SDK 内置 HTTP 库（仿 OkHttp）的客户端 TransportClient。本工程不接广告服务: 每个请求都以 IOException 失败
package com.bytedance.sdk.component.transport.core;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TransportClient {
    private final Dispatcher dispatcher = new Dispatcher();
    private final TransportEventListener eventListener;

    private TransportClient(Builder builder) {
        this.eventListener = builder.eventListener;
    }

    public Dispatcher dispatcher() {
        return dispatcher;
    }

    public TransportCall newCall(TransportRequest request) {
        return new OfflineCall(request);
    }

    public static class Dispatcher {
        private int maxRequests = 64;
        private int maxRequestsPerHost = 5;

        public void setMaxRequests(int maxRequests) {
            this.maxRequests = maxRequests;
        }

        public void setMaxRequestsPerHost(int maxRequestsPerHost) {
            this.maxRequestsPerHost = maxRequestsPerHost;
        }
    }

    public static class Builder {
        public int connectTimeout;
        public int readTimeout;
        public int writeTimeout;
        public TimeUnit connectTimeUnit;
        public TimeUnit readTimeUnit;
        public TimeUnit writeTimeUnit;
        public boolean followRedirects;
        public boolean followSslRedirects;
        private TransportEventListener eventListener = new TransportEventListener();
        private final List<TransportInterceptor> interceptors = new ArrayList<>();

        public Builder eventListener(TransportEventListener eventListener) {
            this.eventListener = eventListener;
            return this;
        }

        public Builder addInterceptor(TransportInterceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public TransportClient build() {
            return new TransportClient(this);
        }
    }

    /** 不联网的调用: 执行即失败并通知事件监听 */
    private class OfflineCall implements TransportCall {
        private final TransportRequest request;
        private boolean canceled;

        OfflineCall(TransportRequest request) {
            this.request = request;
        }

        @Override
        public TransportResponse execute() throws IOException {
            IOException e = new IOException("广告 SDK 的网络不可用: " + request.url());
            eventListener.callFailed(this, e);
            throw e;
        }

        @Override
        public void enqueue(TransportCallback callback) {
            try {
                execute();
            } catch (IOException e) {
                callback.onFailure(this, e);
            }
        }

        @Override
        public TransportRequest request() {
            return request;
        }

        @Override
        public TransportCall copy() {
            return new OfflineCall(request);
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }
    }
}
