// 替身: 穿山甲广告 SDK 内置 HTTP 库（仿 OkHttp）的事件监听 TransportEventListener（默认什么也不做）
package com.bytedance.sdk.component.transport.core;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

public class TransportEventListener {
    public void connectFailed(TransportCall call, InetSocketAddress address, Proxy proxy, TransportProtocol protocol, IOException e) {
    }

    public void callFailed(TransportCall call, IOException e) {
    }
}
