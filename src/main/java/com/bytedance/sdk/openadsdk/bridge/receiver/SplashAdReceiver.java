/*
 * Receives splash ad events as SparseArrays, decodes them into a ValueSet and forwards them to a
 * SplashAdListener, the receiving side of what SplashAdSender sends. For show (111101), click
 * (111102) and close (111103), it adapts the object under key 0 with BridgeAdapter and wraps it in
 * a SplashAdWrapper before the callback. Close also passes the int under key 1 as the close type.
 */
package com.bytedance.sdk.openadsdk.bridge.receiver;

import valueset.SparseValueSet;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.adapter.splash.BridgeAdapter;
import com.bytedance.sdk.openadsdk.adapter.splash.SplashAdWrapper;

import java.util.function.Function;

/**
 * 开屏广告事件桥接接收器
 *
 */
public class SplashAdReceiver implements Function {

    private final CSJSplashAd.SplashAdListener listener;

    public SplashAdReceiver(CSJSplashAd.SplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    public Object apply(Object obj) {
        return handleRequest((SparseArray) obj);
    }


    public Object handleRequest(SparseArray<Object> args) {
        // A null listener or null args returns before decoding; every path returns null, so
        // senders never get a result back.
        if (listener == null || args == null) return null;
        ValueSet valueSet = SparseValueSet.from(args).build();
        int eventCode = valueSet.intValue(-99999987);
        // Codes other than these three are ignored without calling the listener.
        switch (eventCode) {
            case 111101: // 广告展示
                Object ad = valueSet.objectValue(0, Object.class);
                SplashAdWrapper shownAd = new SplashAdWrapper(BridgeAdapter.adapt(ad));
                listener.onSplashAdShow(shownAd);
                break;
            case 111102: // 广告点击
                Object adClick = valueSet.objectValue(0, Object.class);
                SplashAdWrapper clickedAd = new SplashAdWrapper(BridgeAdapter.adapt(adClick));
                listener.onSplashAdClick(clickedAd);
                break;
            case 111103: // 广告关闭
                Object adClose = valueSet.objectValue(0, Object.class);
                SplashAdWrapper closedAd = new SplashAdWrapper(BridgeAdapter.adapt(adClose));
                int type = valueSet.intValue(1);
                listener.onSplashAdClose(closedAd, type);
                break;
        }
        return null;
    }

}
