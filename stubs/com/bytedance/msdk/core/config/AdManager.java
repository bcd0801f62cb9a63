// 替身: GroMore 聚合广告 SDK 的广告位配置 AdManager（竞价方式与渲染类型）
package com.bytedance.msdk.core.config;

public class AdManager {
    private boolean bidding;
    private boolean tokenBidding;
    private boolean winNoticeOnShow;
    private int renderType;

    public boolean isBidding() {
        return bidding;
    }

    public boolean isTokenBidding() {
        return tokenBidding;
    }

    public boolean isWinNoticeOnShow() {
        return winNoticeOnShow;
    }

    public int getRenderType() {
        return renderType;
    }
}
