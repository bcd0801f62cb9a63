// 替身: 穿山甲广告 SDK 组件库抽象 HTTP 层的请求调用 NetCall
package com.bytedance.sdk.component.network.http;

import java.io.IOException;

public interface NetCall {
    NetResponse execute() throws IOException;

    void enqueue(NetCallback callback);

    NetRequest request();

    void cancel();

    boolean isCanceled();
}
