// 代替微信开放平台 SDK (com.tencent.mm.opensdk) 的请求基类
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
