// 替身: 穿山甲广告 SDK 组件库抽象 HTTP 层的 TLS 握手信息 NetHandshake
package com.bytedance.sdk.component.network.http;

public class NetHandshake {
    public final Object handshake;

    public NetHandshake(Object handshake) {
        this.handshake = handshake;
    }
}
