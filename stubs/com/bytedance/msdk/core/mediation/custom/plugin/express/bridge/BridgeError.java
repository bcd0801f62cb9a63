// 替身: GroMore 聚合广告 SDK 插件桥的错误 BridgeError
package com.bytedance.msdk.core.mediation.custom.plugin.express.bridge;

public class BridgeError {
    private final int code;
    private final String message;

    public BridgeError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
