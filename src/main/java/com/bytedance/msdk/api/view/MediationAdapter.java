package com.bytedance.msdk.api.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.msdk.api.ad.AdResult;
import com.bytedance.msdk.api.model.AdInfo;
import com.bytedance.msdk.api.model.AdSettings;
import com.bytedance.sdk.openadsdk.mediation.ad.AdLoadParams;
import com.bytedance.sdk.openadsdk.mediation.ad.ExtraInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.ViewBridge;

import java.util.List;
import java.util.Map;

public interface MediationAdapter {

    /**
     * Returns the name of the ad network being mediated.
     *
     * @return The network name, or null if not available.
     */
    @Nullable
    String getNetworkName();

    /**
     * Returns the ad unit ID of the ad for this Mediation Adapter.
     * @return 广告位 ID，或 null 如果不可用。
     */
    @Nullable
    String getAdId();

    /**
     * Returns the slot 广告位 ID for the current ad.
     * @return The ad 广告位 ID, or null if not available.
     */
    @Nullable
    String getSlotId();

    /**
     * Returns the type name of the ad.
     *
     * @return The ad type name, or null if not available.
     */
    @Nullable
    String getAdTypeName();

    /**
     * Returns a list of keywords associated with the ad.
     *
     * @return A list of keywords, or null if not available.
     */
    @Nullable
    List<String> getKeywords();

    /**
     * Returns the name of the advertiser.
     *
     * @return The advertiser name, or null if not available.
     */
    @Nullable
    String getAdvertiserName();

    /**
     * Returns the price of the current ad.
     *
     * @return The price of the current ad.
     */
    double getPrice();

    /**
     * Returns the width of the view loaded by the ad.
     *
     * @return The width of the view.
     */
    int getWidth();

    /**
     * Returns the height of the view loaded by the ad.
     *
     * @return The height of the view.
     */
    int getHeight();

    /**
     * Returns the ad information of the current ad.
     *
     * @return The ad information, or null if not available.
     */
    @Nullable
    AdInfo getAdInfo();

    /**
     * Returns the extra information of the current ad.
     *
     * @return The extra information.
     */
    ExtraInfo getExtraInfo();

    /**
     * Creates a view bridge for the given activity.
     *
     * @param activity The activity to create the view bridge for.
     * @return The created view bridge.
     */
    ViewBridge createView(Activity activity);

    /**
     * Creates a dialog view bridge for the given dialog and the specified parameters.
     *
     * @param dialog The dialog to create the view bridge for.
     * @param params The parameters for the dialog view bridge.
     * @return The created dialog view bridge.
     */
    ViewBridge createDialogView(Dialog dialog, Integer[] params);

    /**
     * Binds native advertisement elements to the specified view and other specified views.
     *
     * @param activity The activity where this method is called.
     * @param nativeView The view that represents the native ad.
     * @param clickViews A list of views that can be clicked.
     * @param creativeViews A list of views associated with the creative content of the ad.
     * @param dislikeView A list of views for the "dislike" option.
     * @param params The parameters for the native ad settings.
     */
    void bindNativeAd(@NonNull Activity activity, @NonNull ViewGroup nativeView, @NonNull List<View> clickViews,
                      @Nullable List<View> creativeViews, @NonNull List<View> dislikeView, AdSettings params);

    /**
     * Binds a dialog view to the specified dialog and parameters.
     *
     * @param dialog The dialog to which the view should be bound.
     * @param params Parameters for the dialog view bridge.
     */
    void bindDialog(Dialog dialog, Integer[] params);

    /**
     * Requests advertisement content based on the provided activity.
     *
     * @param activity The activity where this method is called.
     * @return An object representing the requested ad, or null.
     */
    @Nullable
    AdResult requestAd(Activity activity);

    /**
     * Requests advertisement content based on the provided activity and parameters.
     *
     * @param activity The activity where this method is called.
     * @param extraData A map containing additional data for the ad request.
     * @return An object representing the requested ad, or null.
     */
    @Nullable
    AdResult requestAdWithParams(Activity activity, Map<String, Object> extraData);

    /**
     * Checks if the ad associated with this Mediation Adapter is ready.
     *
     * @return true if the ad is ready, false otherwise.
     */
    boolean isReady();

    /**
     * Loads the ad using the provided activity and ad load parameters.
     *
     * @param activity The activity in which the ad will be displayed.
     * @param adLoadParams Parameters for the ad request.
     */
    void loadAd(Activity activity, AdLoadParams adLoadParams);
}
