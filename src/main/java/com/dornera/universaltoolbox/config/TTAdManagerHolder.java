package com.dornera.universaltoolbox.config;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲广告 SDK 的初始化入口；解密广告位 id 用的密钥由 native-lib 给出。
 */
public class TTAdManagerHolder {

    private static final String TAG = "TTAdManagerHolder";

    static {
        System.loadLibrary("native-lib");
    }

    public interface InitCallback {
        void onSuccess();

        void onError(int code, String msg);
    }

    // 广告位 id 的解密密钥（见 CodeIdCrypto）
    public static native String stringFromJNI(Context context);

    public static void init(Context context) {
        init(context, null);
    }

    public static void init(Context context, InitCallback callback) {
        TTAdSdk.init(context, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                Log.d(TAG, "穿山甲初始化成功");
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void fail(int code, String msg) {
                Log.e(TAG, "穿山甲初始化失败: " + code + ", " + msg);
                if (callback != null) {
                    callback.onError(code, msg);
                }
            }
        });
    }
}
