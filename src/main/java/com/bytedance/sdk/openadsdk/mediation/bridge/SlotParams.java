package com.bytedance.sdk.openadsdk.mediation.bridge;

import valueset.SparseValueSet;

import android.text.TextUtils;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.bridge.model.slot.AdSlotValues;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;
import com.bytedance.sdk.openadsdk.util.FunctionCasts;

import java.lang.reflect.Field;
import java.util.function.Function;

public class SlotParams extends AdSlotValues {
    private final PluginValueSet values;

    public SlotParams(final SparseArray<Object> rawValues) {
        super(rawValues);
        this.values = SparseValueSet.from(rawValues).build();
    }

    private static Function<SparseArray<Object>, Object> extractCallback(final PluginValueSet values) {
        Object rawCallback = null;
        if (values != null) {
            rawCallback = values.objectValue(8260028, Object.class);
            // Falls back to key 260026 when 8260028 holds nothing.
            if (rawCallback == null) {
                try {
                    rawCallback = values.objectValue(260026, Function.class);
                } catch (final Throwable ignored) {
                }
            }
        }
        return FunctionCasts.toFunction(rawCallback);
    }

    public String getSlotId() {
        return values == null ? null : values.objectValue(8260029, String.class);
    }

    public boolean isAutoPlay() {
        return values != null && values.booleanValue(8260030);
    }

    public ValueReader createAdApi() {
        final Function<SparseArray<Object>, Object> callback = extractCallback(values);
        return callback != null ? new ValueReader(callback) : null;
    }

    public PluginValueSet getValues() {
        return values;
    }

    public static final PluginValueSet toValueSet(final AdSlotValues dispatch) {
        return toValueSetWithKey(dispatch, null, false);
    }

    public static final PluginValueSet toValueSetWithKey(final AdSlotValues dispatch, final String slotId, final boolean isAutoPlay) {
        final SparseValueSet builder = SparseValueSet.create();
        if (dispatch == null) {
            return builder.build();
        }
        builder.putString(260001, dispatch.getCodeId());
        builder.putString(260002, dispatch.getAdId());
        builder.putString(260003, dispatch.getCreativeId());
        builder.putString(260004, dispatch.getExt());
        builder.putBoolean(260005, dispatch.isSupportDeepLink());
        builder.putInt(260006, dispatch.getImgAcceptedWidth());
        builder.putInt(260007, dispatch.getImgAcceptedHeight());
        builder.putInt(7, dispatch.getImgAcceptedWidth());
        builder.putInt(8, dispatch.getImgAcceptedHeight());
        builder.putFloat(260008, dispatch.getExpressViewAcceptedWidth());
        builder.putFloat(260009, dispatch.getExpressViewAcceptedHeight());
        builder.putFloat(10, dispatch.getExpressViewAcceptedWidth());
        builder.putFloat(9, dispatch.getExpressViewAcceptedHeight());
        builder.putBoolean(260010, dispatch.isSupportRenderControl());
        builder.putBoolean(260011, dispatch.isExpressAd());
        builder.putInt(2600012, dispatch.getAdCount());
        builder.putString(260013, dispatch.getMediaExtra());
        builder.putString(260014, dispatch.getUserId());
        builder.putInt(260015, dispatch.getOrientation());
        builder.putInt(260016, dispatch.getNativeAdType());
        builder.putObject(260017, dispatch.getExternalAbVid());
        builder.putInt(260018, dispatch.getAdLoadSeq());
        builder.putString(260019, dispatch.getPrimeRit());
        builder.putInt(260020, dispatch.getAdType());
        builder.putString(260021, dispatch.getBidAdm());
        builder.putString(260022, dispatch.getUserData());
        builder.putObject(260023, dispatch.getAdLoadType());
        PluginValueSet nestedValues = null;
        // Picks up the PluginValueSet kept in a field of the slot, if any.
        try {
            final Field[] fields = dispatch.getClass().getDeclaredFields();
            for (final Field field : fields) {
                field.setAccessible(true);
                if (field.get(dispatch) instanceof PluginValueSet) {
                    nestedValues = (PluginValueSet) field.get(dispatch);
                }
                field.setAccessible(false);
            }
        } catch (final Exception ignored) {
        }
        if (nestedValues != null) {
            builder.putObject(8260028, extractCallback(nestedValues));
            builder.putObject(260027, nestedValues.objectValue(260027, IMediationAdSlot.class));
        }
        builder.putString(260024, dispatch.getRewardName());
        builder.putInt(260025, dispatch.getRewardAmount());
        builder.putFloat(260008, dispatch.getExpressViewAcceptedWidth());
        if (!TextUtils.isEmpty(slotId)) {
            builder.putString(8260029, slotId);
            builder.putBoolean(8260030, isAutoPlay);
        }
        return builder.build();
    }

    public static PluginValueSet withExtra(final PluginValueSet params, final String extra) {
        final SparseValueSet builder = SparseValueSet.fromValueSet(params);
        builder.putString(260022, extra);
        return builder.build();
    }
}
