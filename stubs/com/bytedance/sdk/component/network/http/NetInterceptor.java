// 替身: 穿山甲广告 SDK 组件库抽象 HTTP 层的拦截器 NetInterceptor
package com.bytedance.sdk.component.network.http;

import java.io.IOException;

public interface NetInterceptor {
    NetResponse intercept(Chain chain) throws IOException;

    interface Chain {
        NetRequest request();

        NetResponse proceed(NetRequest request) throws IOException;
    }
}
