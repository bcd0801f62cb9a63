/*
 * Tracks Activity lifecycle callbacks to keep two things: a weak reference to the last resumed
 * activity, and a count of started activities from which it derives whether the app is in the
 * background. onActivityStarted and onActivityStopped change the count. They call the optional
 * listener only when the count moves from 0 to 1 or from 1 to 0, so switching between two
 * activities of the app raises no event.
 */
package com.bytedance.sdk.openadsdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * <p>
 * ActivityVisibilityTracker 用于监听应用中 Activity 的生命周期
 * <p>
 * 提供以下能力：
 * 1. 获取最近一次进入 resumed 状态的 Activity
 * 2. 判断应用当前是否处于后台状态（即没有已启动的 Activity）
 *
 */
class ActivityVisibilityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Set through setListener; while it is null, transitions still update the count and flag but
     * notify no one.
     */
    private VisibilityListener listener;

    public interface VisibilityListener {
        /**
         * 前台
         */
        void onForeground();

        /**
         * 后台
         */
        void onBackground();
    }

    /**
     * Weak, so holding the last resumed activity does not keep it from being collected;
     * getCurrentActivity can return null after that.
     */
    private volatile WeakReference<Activity> activityRef;
    /**
     * Static, so every tracker instance reads and writes one shared flag; it starts false, so
     * isBackground reports foreground before any activity has started.
     */
    private static volatile boolean background;

    /**
     * Activities between onActivityStarted and onActivityStopped; e.g. A started (1), B started
     * (2), A stopped (1) keeps the app in the foreground.
     */
    private int startCount = 0;

    public ActivityVisibilityTracker() {
    }

    /**
     * 获取当前页面
     */
    public Activity getCurrentActivity() {
        if (activityRef == null) return null;
        return activityRef.get();
    }

    public Boolean isBackground() {
        return background;
    }

    public void setListener(VisibilityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startCount++;
        background = false;
        if (startCount == 1 && null != listener){
            listener.onForeground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startCount--;
        if (startCount == 0) {
            background = true;
            if (null != listener){
                listener.onBackground();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
