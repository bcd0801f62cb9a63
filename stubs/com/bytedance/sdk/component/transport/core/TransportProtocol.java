// 替身: 穿山甲广告 SDK 内置 HTTP 库（仿 OkHttp）的协议 TransportProtocol
package com.bytedance.sdk.component.transport.core;

public enum TransportProtocol {
    HTTP_1_0("http/1.0"), HTTP_1_1("http/1.1"), HTTP_2("h2");

    private final String name;

    TransportProtocol(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
