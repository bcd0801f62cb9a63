package com.bytedance.msdk.api.callback;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.bytedance.msdk.core.callback.AdCallback;

/**
 * AdCallback 接口，用于与 Activity 生命周期事件同步。
 */
public interface ActivityAdListener extends AdCallback {

    /**
     * 当 Activity 进入暂停状态时调用。
     */
    void onPause();

    /**
     * 当 Activity 进入恢复状态时调用。
     */
    void onResume();

    /**
     * 当 Activity 被销毁时调用。
     */
    void onDestroy();

    /**
     * 获取当前 Activity 的引用。
     *
     * @return 当前的 Activity 实例，可能为 null
     */
    @Nullable
    Activity getActivity();

}
