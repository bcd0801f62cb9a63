// 替身: GroMore 聚合广告 SDK 的错误 AdError（错误码与说明）
package com.bytedance.msdk.api;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
