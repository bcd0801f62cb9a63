package com.bytedance.msdk.api.callback;

/**
 * SimpleCallback 是一个简单的回调接口，用于通知操作已完成。
 */
public interface SimpleCallback {

    /**
     * 当操作完成时调用。
     */
    void onComplete();
}
