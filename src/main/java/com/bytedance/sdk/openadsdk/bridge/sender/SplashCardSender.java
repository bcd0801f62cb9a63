/*
 * Sends splash card click (112102), close (112103) and ready (121201) notifications to one
 * Function as SparseArrays, the codes SplashCardReceiver decodes. Only ready carries a payload,
 * the ad under key 0, so the other two allocate capacity 2.
 */
package com.bytedance.sdk.openadsdk.bridge.sender;

import valueset.SparseValueSet;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.adapter.handle.SplashAdHandle;

import java.util.function.Function;

/**
 * 开屏卡片广告事件发送器
 *
 */
public class SplashCardSender {

    private final Function<SparseArray<Object>, Object> handler;

    public SplashCardSender(Function<SparseArray<Object>, Object> function) {
        // Null falls back to SparseValueSet.DEFAULT_FUNCTION, so each notify method applies it
        // without checking.
        this.handler = function == null ? SparseValueSet.DEFAULT_FUNCTION : function;
    }

    /**
     * 卡片广告关闭
     */
    public void notifyCardClose() {
        SparseArray<Object> args = new SparseArray<>(2);
        args.put(-99999987, 112103);
        args.put(-99999985, Void.class);
        handler.apply(args);
    }

    /**
     * 通知卡片广告已可展示
     */
    public void notifyCardReady(SplashAdHandle ad) {
        SparseArray<Object> args = new SparseArray<>(3);
        args.put(0, ad);
        args.put(-99999987, 121201);
        args.put(-99999985, Void.class);
        handler.apply(args);
    }

    /**
     * 卡片广告点击
     */
    public void notifyCardClick() {
        SparseArray<Object> args = new SparseArray<>(2);
        args.put(-99999987, 112102);
        args.put(-99999985, Void.class);
        handler.apply(args);
    }


}
