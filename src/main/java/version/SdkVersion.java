package version;

/**
 * 广告 SDK 的版本号，按 6.8.0.3 记作 6803。
 * 插件桥按它选择传参方式（低于 6803 时包一层回退数组，6803 到 6999 之间可直接取 Supplier）。
 */
public final class SdkVersion {
    private static final SdkVersion CURRENT = new SdkVersion(6803);

    private final int code;

    private SdkVersion(int code) {
        this.code = code;
    }

    public static SdkVersion get() {
        return CURRENT;
    }

    public int code() {
        return code;
    }
}
