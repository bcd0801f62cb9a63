/*
 * Decodes splash card events from a SparseArray and calls the matching SplashCardListener method,
 * using the codes SplashCardSender sends. Click (112102) and close (112103) carry no payload;
 * ready-to-show (121201) adapts the object under key 0 into a SplashAdWrapper.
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
 * 开屏卡片广告事件桥接接收器
 *
 */
public class SplashCardReceiver implements Function {

    private final CSJSplashAd.SplashCardListener listener;

    public SplashCardReceiver(CSJSplashAd.SplashCardListener listener) {
        this.listener = listener;
    }

    @Override
    public Object apply(Object obj) {
        return handleRequest((SparseArray) obj);
    }


    public Object handleRequest(SparseArray<Object> args) {
        // Only a null listener short-circuits; unknown codes fall through, and every path returns
        // null.
        if (listener == null) return null;
        ValueSet valueSet = SparseValueSet.from(args).build();
        int eventCode = valueSet.intValue(-99999987);
        switch (eventCode) {
            case 112102: // 卡片广告点击
                listener.onSplashCardClick();
                break;
            case 112103: // 卡片广告关闭
                listener.onSplashCardClose();
                break;
            case 121201: // 卡片广告可展示
                Object ad = valueSet.objectValue(0, Object.class);
                SplashAdWrapper readyAd = new SplashAdWrapper(BridgeAdapter.adapt(ad));
                listener.onSplashCardReadyToShow(readyAd);
                break;
        }
        return null;
    }

}
