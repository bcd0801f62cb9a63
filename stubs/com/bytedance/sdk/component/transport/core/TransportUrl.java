// 替身: 穿山甲广告 SDK 内置 HTTP 库（仿 OkHttp）的地址 TransportUrl
package com.bytedance.sdk.component.transport.core;

import java.net.MalformedURLException;
import java.net.URL;

public class TransportUrl {
    private final String url;

    public TransportUrl(String url) {
        this.url = url;
    }

    public URL toUrl() {
        try {
            return new URL(url);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String toString() {
        return url;
    }
}
