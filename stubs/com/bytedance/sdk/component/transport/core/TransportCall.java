// 替身: 穿山甲广告 SDK 内置 HTTP 库（仿 OkHttp）的请求调用 TransportCall
package com.bytedance.sdk.component.transport.core;

import java.io.IOException;

public interface TransportCall {
    TransportResponse execute() throws IOException;

    void enqueue(TransportCallback callback);

    TransportRequest request();

    TransportCall copy();

    void cancel();

    boolean isCanceled();
}
