/*
 * Packs splash ad show, click and close notifications into SparseArrays with event codes 111101,
 * 111102 and 111103, the codes SplashAdReceiver decodes, and passes them to one Function. Each
 * call builds a new array with the ad under key 0 and Void.class under -99999985, and discards the
 * result.
 */
package com.bytedance.sdk.openadsdk.bridge.sender;

import valueset.SparseValueSet;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.adapter.handle.SplashAdHandle;

import java.util.function.Function;

/**
 * 开屏广告事件发送器
 *
 */
public class SplashAdSender {

    private final Function<SparseArray<Object>, Object> handler;

    public SplashAdSender(Function<SparseArray<Object>, Object> function) {
        // Null falls back to SparseValueSet.DEFAULT_FUNCTION, so the notify methods call it
        // unconditionally.
        this.handler = function == null ? SparseValueSet.DEFAULT_FUNCTION : function;
    }

    /**
     * 广告点击
     */
    public void notifyAdClick(SplashAdHandle ad) {
        SparseArray<Object> args = new SparseArray<>(3);
        args.put(0, ad);
        args.put(-99999987, 111102);
        args.put(-99999985, Void.class);
        handler.apply(args);
    }

    /**
     * 广告展示
     */
    public void notifyAdShow(SplashAdHandle ad) {
        SparseArray<Object> args = new SparseArray<>(3);
        args.put(0, ad);
        args.put(-99999987, 111101);
        args.put(-99999985, Void.class);
        handler.apply(args);
    }

    /**
     * 广告关闭
     */
    public void notifyAdClose(SplashAdHandle ad, int type) {
        // Capacity 4 because close also carries the type under key 1, which SplashAdReceiver
        // passes to onSplashAdClose.
        SparseArray<Object> args = new SparseArray<>(4);
        args.put(0, ad);
        args.put(1, type);
        args.put(-99999987, 111103);
        args.put(-99999985, Void.class);
        handler.apply(args);
    }


}
