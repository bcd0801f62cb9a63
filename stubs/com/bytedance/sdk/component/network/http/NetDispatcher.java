// 替身: 穿山甲广告 SDK 组件库抽象 HTTP 层的调度器 NetDispatcher
package com.bytedance.sdk.component.network.http;

public abstract class NetDispatcher {
    public abstract void setMaxRequests(int maxRequests);

    public abstract void setMaxRequestsPerHost(int maxRequestsPerHost);
}
