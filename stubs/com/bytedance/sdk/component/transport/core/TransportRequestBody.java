// 替身: 穿山甲广告 SDK 内置 HTTP 库（仿 OkHttp）的请求体 TransportRequestBody
package com.bytedance.sdk.component.transport.core;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class TransportRequestBody {
    public final TransportMediaType contentType;
    public final byte[] content;

    protected TransportRequestBody(TransportMediaType contentType, byte[] content) {
        this.contentType = contentType;
        this.content = content;
    }

    public static TransportRequestBody create(TransportMediaType contentType, String content) {
        Charset charset = contentType == null || contentType.charset() == null ? StandardCharsets.UTF_8 : contentType.charset();
        return new TransportRequestBody(contentType, content.getBytes(charset));
    }

    public static TransportRequestBody create(TransportMediaType contentType, byte[] content) {
        return new TransportRequestBody(contentType, content);
    }
}
