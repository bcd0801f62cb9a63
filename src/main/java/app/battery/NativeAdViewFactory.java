package app.battery;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.Collections;

public class NativeAdViewFactory {

    /**
     * 自渲染（非模板）信息流广告的视图: 标题加描述，整块登记给 SDK 回报点击与展示。
     * dislikeCallback 为“不感兴趣”回调，调用方都传 null，视图里不放关闭按钮。
     */
    public static View createAdView(TTFeedAd feedAd, Activity activity, TTAdDislike.DislikeInteractionCallback dislikeCallback,
                                    TTNativeAd.AdInteractionListener listener) {
        if (feedAd == null || activity == null) {
            return null;
        }
        LinearLayout adView = new LinearLayout(activity);
        adView.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(activity);
        title.setText(feedAd.getTitle());
        TextView description = new TextView(activity);
        description.setText(feedAd.getDescription());
        adView.addView(title);
        adView.addView(description);
        feedAd.registerViewForInteraction(adView, Collections.singletonList(adView),
                Collections.singletonList(description), listener);
        return adView;
    }
}
