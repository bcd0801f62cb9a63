// 替身: 穿山甲广告 SDK 请求流程的任务 Task
package com.bytedance.sdk.component.flow.handler;

public interface Task {
    void run();
}
