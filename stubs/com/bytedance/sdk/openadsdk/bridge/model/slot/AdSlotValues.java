// 替身: 穿山甲广告 SDK 的广告位参数 AdSlotValues（按 SlotParams 写入的键读出各项）
package com.bytedance.sdk.openadsdk.bridge.model.slot;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import valueset.SparseValueSet;

public class AdSlotValues {
    private final PluginValueSet slot;

    public AdSlotValues(SparseArray<Object> values) {
        this.slot = SparseValueSet.from(values);
    }

    public String getCodeId() { return slot.stringValue(260001); }
    public String getAdId() { return slot.stringValue(260002); }
    public String getCreativeId() { return slot.stringValue(260003); }
    public String getExt() { return slot.stringValue(260004); }
    public boolean isSupportDeepLink() { return slot.booleanValue(260005); }
    public int getImgAcceptedWidth() { return slot.intValue(260006); }
    public int getImgAcceptedHeight() { return slot.intValue(260007); }
    public float getExpressViewAcceptedWidth() { return floatValue(260008); }
    public float getExpressViewAcceptedHeight() { return floatValue(260009); }
    public boolean isSupportRenderControl() { return slot.booleanValue(260010); }
    public boolean isExpressAd() { return slot.booleanValue(260011); }
    public int getAdCount() { return slot.intValue(2600012); }
    public String getMediaExtra() { return slot.stringValue(260013); }
    public String getUserId() { return slot.stringValue(260014); }
    public int getOrientation() { return slot.intValue(260015); }
    public int getNativeAdType() { return slot.intValue(260016); }
    public Object getExternalAbVid() { return slot.objectValue(260017, Object.class); }
    public int getAdLoadSeq() { return slot.intValue(260018); }
    public String getPrimeRit() { return slot.stringValue(260019); }
    public int getAdType() { return slot.intValue(260020); }
    public String getBidAdm() { return slot.stringValue(260021); }
    public String getUserData() { return slot.stringValue(260022); }
    public Object getAdLoadType() { return slot.objectValue(260023, Object.class); }
    public String getRewardName() { return slot.stringValue(260024); }
    public int getRewardAmount() { return slot.intValue(260025); }

    private float floatValue(int key) {
        Number value = slot.objectValue(key, Number.class);
        return value == null ? 0f : value.floatValue();
    }
}
