// 替身: 穿山甲广告 SDK 组件库抽象 HTTP 层的协议 NetProtocol
package com.bytedance.sdk.component.network.http;

import java.io.IOException;

public enum NetProtocol {
    HTTP_1_0("http/1.0"), HTTP_1_1("http/1.1"), HTTP_2("h2");

    private final String name;

    NetProtocol(String name) {
        this.name = name;
    }

    public static NetProtocol get(String name) throws IOException {
        for (NetProtocol protocol : values()) {
            if (protocol.name.equals(name)) return protocol;
        }
        throw new IOException("Unexpected protocol: " + name);
    }

    @Override
    public String toString() {
        return name;
    }
}
