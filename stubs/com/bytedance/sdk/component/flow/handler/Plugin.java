// 替身: 穿山甲广告 SDK 请求流程的插件 Plugin
package com.bytedance.sdk.component.flow.handler;

import com.bytedance.sdk.component.request.RequestContext;

public interface Plugin {
    void apply(RequestContext context);
}
