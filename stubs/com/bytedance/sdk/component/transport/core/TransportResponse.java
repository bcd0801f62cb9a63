// 替身: 穿山甲广告 SDK 内置 HTTP 库（仿 OkHttp）的响应 TransportResponse
package com.bytedance.sdk.component.transport.core;

public interface TransportResponse {
    TransportResponseBody body();

    TransportHeaders headers();

    TransportProtocol protocol();

    String message();

    int code();

    long sentRequestAtMillis();

    Object handshake();

    boolean isSuccessful();

    long receivedResponseAtMillis();

    void close();

    String header(String name);

    String header(String name, String defaultValue);
}
