// 替身: 穿山甲广告 SDK 内置 HTTP 库（仿 OkHttp）的请求 TransportRequest
package com.bytedance.sdk.component.transport.core;

import java.util.ArrayList;
import java.util.List;

public class TransportRequest {
    private final Builder builder;

    private TransportRequest(Builder builder) {
        this.builder = builder;
    }

    public Builder newBuilder() {
        Builder copy = new Builder();
        copy.tag = builder.tag;
        copy.url = builder.url;
        copy.method = builder.method;
        copy.body = builder.body;
        copy.cacheControl = builder.cacheControl;
        copy.headers.addAll(builder.headers);
        return copy;
    }

    public TransportUrl url() {
        return builder.url;
    }

    public Object tag() {
        return builder.tag;
    }

    public String method() {
        return builder.method;
    }

    public TransportHeaders headers() {
        return new TransportHeaders(builder.headers.toArray(new String[0]));
    }

    public static class Builder {
        private Object tag;
        private TransportUrl url;
        private String method = "GET";
        private TransportRequestBody body;
        private TransportCacheControl cacheControl;
        private final List<String> headers = new ArrayList<>();

        public Builder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder url(TransportUrl url) {
            this.url = url;
            return this;
        }

        public Builder method(String method, TransportRequestBody body) {
            this.method = method;
            this.body = body;
            return this;
        }

        public Builder cacheControl(TransportCacheControl cacheControl) {
            this.cacheControl = cacheControl;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.add(name);
            headers.add(value);
            return this;
        }

        public TransportRequest build() {
            return new TransportRequest(this);
        }
    }
}
