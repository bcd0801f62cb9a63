// 代替微信开放平台 SDK (com.tencent.mm.opensdk) 的 WXAPIFactory。微信支付是这里没有的收费服务:
// 这个替身不联系微信，每个支付请求都回答“未支付”(ERR_COMM)，交给 handleIntent 登记的回调；
// 支付成功只能由测试自己调用回调得到。
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            private IWXAPIEventHandler handler;

            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler eventHandler) {
                handler = eventHandler;
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof PayReq) || handler == null) {
                    return false;
                }
                PayResp resp = new PayResp();
                resp.prepayId = ((PayReq) req).prepayId;
                resp.errCode = BaseResp.ErrCode.ERR_COMM;
                resp.errStr = "微信支付不可用";
                IWXAPIEventHandler target = handler;
                new Handler(Looper.getMainLooper()).post(() -> target.onResp(resp));
                return true;
            }
        };
    }
}
