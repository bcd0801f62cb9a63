// 替身: GroMore 聚合广告 SDK 的广告对象基类 adapter.AdMaterial（竞价价格/令牌与展示、销毁等入口）
package com.bytedance.msdk.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.Map;

public abstract class AdMaterial {
    /** 聚合层交给广告对象的回调（全屏广告监听、模板广告回调等） */
    protected Object adObject;
    private double biddingPrice;
    private String biddingToken;
    private double noticePrice;

    public void setBiddingPrice(double price) {
        this.biddingPrice = price;
    }

    public void setBiddingToken(String token) {
        this.biddingToken = token;
    }

    public double getNoticePrice() {
        return noticePrice;
    }

    public void notifyBidExtra(Map<String, Object> map) {
    }

    public void notifyBidLoss(Map<String, Object> map) {
    }

    public boolean isReady() {
        return false;
    }

    public boolean isPluginAd() {
        return false;
    }

    public String getAdRequestId() {
        return null;
    }

    public Integer getAdType() {
        return null;
    }

    public void show(Activity activity, Object extraData, String cachePath) {
    }

    public void showInContainer(ViewGroup container) {
    }

    public void destroy() {
        adObject = null;
    }

    public <T> T applyFunction(int id, PluginValueSet values, Class<T> returnType) {
        return null;
    }
}
