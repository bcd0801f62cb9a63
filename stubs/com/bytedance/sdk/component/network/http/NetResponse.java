// 替身: 穿山甲广告 SDK 组件库抽象 HTTP 层的响应 NetResponse
package com.bytedance.sdk.component.network.http;

public abstract class NetResponse {
    public abstract NetResponseBody body();

    public abstract NetHeaders headers();

    public abstract NetProtocol protocol();

    public abstract String message();

    public abstract int code();

    public abstract long sentRequestAtMillis();

    public abstract NetHandshake handshake();

    public abstract boolean isSuccessful();

    public abstract long receivedResponseAtMillis();

    public abstract void close();

    public abstract String header(String name);

    public abstract String header(String name, String defaultValue);
}
