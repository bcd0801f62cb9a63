// 替身: 穿山甲广告 SDK 请求流程的前后监听 Listener
package com.bytedance.sdk.component.flow.handler;

import com.bytedance.sdk.component.request.RequestContext;

import java.util.Map;

public interface Listener {
    void onBefore(RequestContext context, Map<String, Object> extra);

    void onAfter(RequestContext context, Map<String, Object> extra);
}
