// 替身: GroMore 广告设置的整数取值接口（混淆名 zl，AdSettings.fromRequest 读它）
package com.bytedance.sdk.openadsdk.mediation.ad.valueset.command;

import java.util.Map;

public interface zl {
    int lx();

    int dv();

    int zl();

    int z();

    int lb();

    int qz();

    int f();

    int o();

    int v();

    int x();

    int vd();

    int hm();

    Map<String, Integer> km();
}
