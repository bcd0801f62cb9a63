package battery;

/**
 * 广告开关（1 为开）: 使用时长满足与是否展示插屏广告。不接广告服务，都为关。
 */
public class AdConfig {

    public static int getUseTime() {
        return 0;
    }

    public static int getShowAds() {
        return 0;
    }
}
