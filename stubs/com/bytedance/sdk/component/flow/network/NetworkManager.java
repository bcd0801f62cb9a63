// 替身: 穿山甲广告 SDK 请求流程的网络管理 NetworkManager（本工程不接广告服务，不发请求）
package com.bytedance.sdk.component.flow.network;

import com.bytedance.sdk.component.flow.handler.Callback;
import com.bytedance.sdk.component.request.RequestContext;

public class NetworkManager {
    private static final NetworkManager INSTANCE = new NetworkManager();

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    public void request(String host, RequestContext context, Callback callback) {
    }
}
