// 替身: 穿山甲广告 SDK 请求流程的处理器 Handler2
package com.bytedance.sdk.component.flow.handler;

public interface Handler2 {
    Listener getListener();
}
