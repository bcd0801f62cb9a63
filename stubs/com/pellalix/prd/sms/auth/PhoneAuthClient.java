// 替身：手机号一键登录 / 短信认证 SDK 面向 App 的入口（原 SDK 不在代码中，不联网）。
// 没有运营商网关：一键登录拿不到 Token，总是回报失败。
// 没有短信通道：验证码不经运营商，直接用 Toast 显示在本机；verifyToken 为 HashUtil.hash(手机号 + 验证码)，
// 服务器替身（stubs/server/UserServer）按同一规则核对。
package com.pellalix.prd.sms.auth;

import android.content.Context;
import android.widget.Toast;

import java.security.SecureRandom;

import hash.HashUtil;

public class PhoneAuthClient {

    public interface Listener {
        void onSuccess(String token);

        void onFailed(String message);
    }

    public static void getLoginToken(Context context, Listener listener) {
        listener.onFailed("本机号码一键登录不可用，请使用短信登录");
    }

    public static void sendVerifyCode(Context context, String phone, Listener listener) {
        String code = String.format("%06d", new SecureRandom().nextInt(1000000));
        Toast.makeText(context, "【短信】验证码 " + code, Toast.LENGTH_LONG).show();
        listener.onSuccess(HashUtil.hash(phone + code));
    }
}
