// 替身: 穿山甲广告 SDK 组件库的异常事件上报接口 EventReporter
package com.bytedance.sdk.component.monitor;

import org.json.JSONObject;

public interface EventReporter {
    void onExceptionEvent(String event, JSONObject data, Throwable throwable);
}
