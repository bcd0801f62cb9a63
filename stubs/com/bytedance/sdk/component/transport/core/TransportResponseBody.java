// 替身: 穿山甲广告 SDK 内置 HTTP 库（仿 OkHttp）的响应体 TransportResponseBody
package com.bytedance.sdk.component.transport.core;

import java.io.IOException;
import java.io.InputStream;

public interface TransportResponseBody {
    TransportMediaType contentType();

    long contentLength();

    String string() throws IOException;

    InputStream byteStream();

    byte[] bytes() throws IOException;

    void close();
}
