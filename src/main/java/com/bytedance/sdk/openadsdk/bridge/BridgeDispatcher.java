/*
 * Acts as the single entry point that takes requests as SparseArrays through apply and reads the
 * event code stored under key -99999987. It answers from the app context, the activity tracker, or
 * Function instances supplied by a FunctionProvider. Registering a visibility Function (code 9)
 * wraps it in a VisibilityForwarder bound to the tracker, so later foreground and background
 * transitions call back out through it. The tracker only sees events once the callbacks from
 * getActivityTracker are registered with the Application.
 */
package com.bytedance.sdk.openadsdk.bridge;

import android.app.Application;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTAppContextHolder;

import java.util.function.Function;

/**
 * <p>
 * BridgeDispatcher 是请求调度中心，负责：
 * 1. 处理传入的各类请求
 * 2. 支持获取 Function 实例、应用 Context、当前 Activity 等资源
 * 3. 支持注册前后台监听，并通过 Function 回调外部触发事件
 * <p>
 * 使用单例模式作为全局唯一调度入口
 *
 */
public final class BridgeDispatcher implements Function {
    private final ActivityVisibilityTracker activityTracker = new ActivityVisibilityTracker();
    private FunctionProvider provider;

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile BridgeDispatcher instance;

    private BridgeDispatcher() {

    }

    public static BridgeDispatcher getInstance() {
        if (instance == null) {
            synchronized (BridgeDispatcher.class) {
                if (instance == null) {
                    instance = new BridgeDispatcher();
                }
            }
        }
        return instance;
    }

    @Override
    public Object apply(Object o) {
        // Raw cast; the argument must be a SparseArray whose entries handleRequest reads by key.
        return handleRequest((SparseArray) o);
    }

    public Application.ActivityLifecycleCallbacks getActivityTracker() {
        return activityTracker;
    }

    public void setProvider(FunctionProvider provider) {
        this.provider = provider;
    }

    /**
     * Replaces any listener set earlier, so only the last Function registered with code 9 receives
     * transitions.
     */
    private void bindVisibilityListener(VisibilityForwarder forwarder) {
        activityTracker.setListener(new ActivityVisibilityTracker.VisibilityListener() {
            @Override
            public void onForeground() {
                forwarder.onForeground();
            }

            @Override
            public void onBackground() {
                forwarder.onBackground();
            }
        });
    }

    public Object handleRequest(SparseArray<Object> args) {
        // The cast unboxes an Integer, so every request must carry one under this key.
        int eventCode = (int) args.get(-99999987);

        switch (eventCode) {
            case 3: // 获取 app context
                return TTAppContextHolder.getContext();
            case 10: // 获取 Function 实例
                // Returns null until setProvider has been called; key 0 holds the requested
                // Function type.
                if (provider == null) return null;
                int type = (int) args.get(0);
                return provider.getFunction(type);
            case 9: // 注册前后台监听
                Object function = args.get(0);
                // Anything other than a Function under key 0 is ignored, and the request returns
                // null either way.
                if (function instanceof Function) {
                    bindVisibilityListener(new VisibilityForwarder((Function<SparseArray<Object>, Object>) function));
                }
                break;
            case -99999986: // 获取 ValueSet
                SparseArray<Object> argsValueSet = new SparseArray<>();
                argsValueSet.put(10000, 5);
                return argsValueSet;
            case 2: // 获取前后台状态
                // Boxed value of the shared background flag; false until the started count first
                // drops to zero.
                return activityTracker.isBackground();
            case 14: // 获取 Activity
                return activityTracker.getCurrentActivity();
            // Codes 4 to 8 all fall through to the provider's type-4 Function, which gets the
            // whole args array and whose result is returned; with no provider or no such Function,
            // the result is null.
            case 4: // 交给类型 4 的 Function 处理
            case 5:
            case 6:
            case 7:
            case 8:
                if (provider != null) {
                    Function<SparseArray<Object>, Object> eventFunction = provider.getFunction(4);
                    if (eventFunction != null) {
                        return eventFunction.apply(args);
                    }
                }
                break;
        }
        return null;
    }
}
