// 替身: 穿山甲广告 SDK 请求流程的处理器 Handler
package com.bytedance.sdk.component.flow.handler;

public interface Handler {
    Listener getListener();
}
