// 替身: 穿山甲广告 SDK 组件库抽象 HTTP 层的响应头 NetHeaders（名、值交替）
package com.bytedance.sdk.component.network.http;

public class NetHeaders {
    public final String[] namesAndValues;

    public NetHeaders(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }
}
