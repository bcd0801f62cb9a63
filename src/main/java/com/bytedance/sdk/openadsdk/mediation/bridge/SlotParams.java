/*
 * Wraps a slot's raw SparseArray both as AdSlotValues and as a PluginValueSet, and flattens any
 * AdSlotValues back into a value set for the bridge. Readers pull the slot id, autoplay flag and
 * ad callback from keys 8260029, 8260030 and 8260028. toValueSetWithKey writes those same keys, so
 * a set it builds can be read back through the constructor. withExtra builds a new set from an
 * existing one with a string under key 260022.
 */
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
    /**
     * Built once in the constructor from the same array handed to the superclass, and returned
     * directly by getValues.
     */
    private final PluginValueSet values;

    public SlotParams(final SparseArray<Object> rawValues) {
        super(rawValues);
        this.values = SparseValueSet.from(rawValues).build();
    }

    /**
     * Key 8260028 is read as any Object, while key 260026 must be a Function. A failure reading
     * 260026 is swallowed and leaves the value null. Whatever was found, null included, is handed
     * to FunctionCasts.toFunction.
     */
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
        // Gives null when values is null; otherwise gives the string stored under key 8260029.
        return values == null ? null : values.objectValue(8260029, String.class);
    }

    public boolean isAutoPlay() {
        return values != null && values.booleanValue(8260030);
    }

    public ValueReader createAdApi() {
        final Function<SparseArray<Object>, Object> callback = extractCallback(values);
        // Gives null when no callback is found, so callers must check the result before using it
        // as a ValueReader.
        return callback != null ? new ValueReader(callback) : null;
    }

    public PluginValueSet getValues() {
        return values;
    }

    public static final PluginValueSet toValueSet(final AdSlotValues slot) {
        return toValueSetWithKey(slot, null, false);
    }

    public static final PluginValueSet toValueSetWithKey(final AdSlotValues slot, final String slotId, final boolean isAutoPlay) {
        final SparseValueSet builder = SparseValueSet.create();
        if (slot == null) {
            // A null slot yields an empty set rather than null.
            return builder.build();
        }
        builder.putString(260001, slot.getCodeId());
        builder.putString(260002, slot.getAdId());
        builder.putString(260003, slot.getCreativeId());
        builder.putString(260004, slot.getExt());
        builder.putBoolean(260005, slot.isSupportDeepLink());
        builder.putInt(260006, slot.getImgAcceptedWidth());
        builder.putInt(260007, slot.getImgAcceptedHeight());
        // Image and express sizes are written twice, once under the 2600xx keys and once under the
        // small keys 7 to 10. The express width goes to key 10 and the height to key 9.
        builder.putInt(7, slot.getImgAcceptedWidth());
        builder.putInt(8, slot.getImgAcceptedHeight());
        builder.putFloat(260008, slot.getExpressViewAcceptedWidth());
        builder.putFloat(260009, slot.getExpressViewAcceptedHeight());
        builder.putFloat(10, slot.getExpressViewAcceptedWidth());
        builder.putFloat(9, slot.getExpressViewAcceptedHeight());
        builder.putBoolean(260010, slot.isSupportRenderControl());
        builder.putBoolean(260011, slot.isExpressAd());
        builder.putInt(2600012, slot.getAdCount());
        builder.putString(260013, slot.getMediaExtra());
        builder.putString(260014, slot.getUserId());
        builder.putInt(260015, slot.getOrientation());
        builder.putInt(260016, slot.getNativeAdType());
        builder.putObject(260017, slot.getExternalAbVid());
        builder.putInt(260018, slot.getAdLoadSeq());
        builder.putString(260019, slot.getPrimeRit());
        builder.putInt(260020, slot.getAdType());
        builder.putString(260021, slot.getBidAdm());
        builder.putString(260022, slot.getUserData());
        builder.putObject(260023, slot.getAdLoadType());
        PluginValueSet nestedValues = null;
        // Picks up the PluginValueSet kept in a field of the slot, if any.
        try {
            // Only fields declared on the slot's runtime class are scanned, not inherited ones. If
            // several fields hold a PluginValueSet, the last one returned wins, and any reflection
            // error ends the scan with whatever was found so far.
            final Field[] fields = slot.getClass().getDeclaredFields();
            for (final Field field : fields) {
                field.setAccessible(true);
                if (field.get(slot) instanceof PluginValueSet) {
                    nestedValues = (PluginValueSet) field.get(slot);
                }
                field.setAccessible(false);
            }
        } catch (final Exception ignored) {
        }
        // Without such a field, keys 8260028 and 260027 stay unset.
        if (nestedValues != null) {
            builder.putObject(8260028, extractCallback(nestedValues));
            builder.putObject(260027, nestedValues.objectValue(260027, IMediationAdSlot.class));
        }
        builder.putString(260024, slot.getRewardName());
        builder.putInt(260025, slot.getRewardAmount());
        builder.putFloat(260008, slot.getExpressViewAcceptedWidth());
        // The slot id and autoplay flag are written together, and only for a non-empty slotId.
        // toValueSet passes null, so a set it builds never carries them.
        if (!TextUtils.isEmpty(slotId)) {
            builder.putString(8260029, slotId);
            builder.putBoolean(8260030, isAutoPlay);
        }
        return builder.build();
    }

    public static PluginValueSet withExtra(final PluginValueSet params, final String extra) {
        final SparseValueSet builder = SparseValueSet.fromValueSet(params);
        // Key 260022 is the same key toValueSetWithKey fills from getUserData.
        builder.putString(260022, extra);
        return builder.build();
    }
}
