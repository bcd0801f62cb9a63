// 替身: 穿山甲广告 SDK 请求流程的回调标记接口 Callback
package com.bytedance.sdk.component.flow.handler;

public interface Callback {
}
