// 替身: 穿山甲广告 SDK 组件库抽象 HTTP 层的地址 NetUrl
package com.bytedance.sdk.component.network.http;

import com.bytedance.sdk.component.transport.core.TransportUrl;

public class NetUrl {
    private final String url;

    private NetUrl(String url) {
        this.url = url;
    }

    public static NetUrl parse(String url) {
        return new NetUrl(url);
    }

    public TransportUrl toHttpUrl() {
        return new TransportUrl(url);
    }

    @Override
    public String toString() {
        return url;
    }
}
