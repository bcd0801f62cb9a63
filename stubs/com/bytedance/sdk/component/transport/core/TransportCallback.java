// 替身: 穿山甲广告 SDK 内置 HTTP 库（仿 OkHttp）的异步回调 TransportCallback
package com.bytedance.sdk.component.transport.core;

import java.io.IOException;

public interface TransportCallback {
    void onFailure(TransportCall call, IOException e);

    void onResponse(TransportCall call, TransportResponse response) throws IOException;
}
