// 代替友盟基础库 (com.umeng.commonsdk) 的 UMConfigure: 不连友盟，初始化什么也不做
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
