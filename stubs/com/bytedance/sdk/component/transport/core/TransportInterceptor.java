// 替身: 穿山甲广告 SDK 内置 HTTP 库（仿 OkHttp）的拦截器 TransportInterceptor
package com.bytedance.sdk.component.transport.core;

import java.io.IOException;

public interface TransportInterceptor {
    TransportResponse intercept(Chain chain) throws IOException;

    interface Chain {
        TransportRequest request();

        TransportResponse proceed(TransportRequest request) throws IOException;
    }
}
