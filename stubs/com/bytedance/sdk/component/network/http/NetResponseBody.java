// 替身: 穿山甲广告 SDK 组件库抽象 HTTP 层的响应体 NetResponseBody
package com.bytedance.sdk.component.network.http;

import java.io.InputStream;

public abstract class NetResponseBody {
    public abstract NetMediaType contentType();

    public abstract long contentLength();

    public abstract String string();

    public abstract InputStream byteStream();

    public abstract byte[] bytes();

    public abstract void close();
}
