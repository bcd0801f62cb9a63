// 替身: 穿山甲广告 SDK 组件库抽象 HTTP 层的异步回调 NetCallback
package com.bytedance.sdk.component.network.http;

import java.io.IOException;

public interface NetCallback {
    void onFailure(NetCall call, IOException e);

    void onResponse(NetCall call, NetResponse response) throws IOException;
}
