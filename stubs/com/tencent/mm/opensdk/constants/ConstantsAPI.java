// 代替微信开放平台 SDK (com.tencent.mm.opensdk) 的常量: 支付请求的类型号
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
