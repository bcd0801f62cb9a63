/*
 * Sends an SMS login check: the phone number, SMS code and verify token go into a PhoneVerifyBody,
 * which is serialized to JSON and posted with UserApi.verifySms. The reply is mapped onto
 * LoginMemberShipCallback. A transport failure, a business error or a response code other than 1
 * each become onLoginFailed with a message, and only code 1 yields onLoginSuccess.
 */
package login.request;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.pellalix.prd.sms.auth.Tokens;
import com.dornera.universaltoolbox.bean.BaseBean;

import api.user.UserApi;

import callback.member.LoginMemberShipCallback;

import app.network.ResultCallback;

import login.bean.PhoneVerifyBody;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 验证短信登录信息Request
 */

public class PhoneVerifier {

    /**
     * One Gson instance is built per verifier and reused for every call, and it keeps Gson's
     * default HTML escaping, unlike the one-key request.
     */
    public Gson gson;

    public PhoneVerifier() {
        this.gson = new Gson();
    }

    public void verifyPhoneNumber(Context context, String phoneNum, String msgCode, String verifyToken, LoginMemberShipCallback callback) {
        Log.e("getPhoneNumber", "1111");
        PhoneVerifyBody verifyBody = new PhoneVerifyBody();
        verifyBody.setPhone(phoneNum);
        verifyBody.setCode(msgCode);
        verifyBody.setVerifyToken(verifyToken);
        String postJson = this.gson.toJson(verifyBody);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), postJson);
        // 请求体含验证码和校验Token，不写入日志
        Log.e("verify", "verifySms request");
        UserApi.verifySms(context,requestBody, new ResultCallback<BaseBean>() {
            @Override
            public void onFailure(String message) {
                Log.e("onFailsms", message);
                callback.onLoginFailed(message);
            }

            @Override
            public void onBusinessError(BaseBean baseBean) {
                Log.e("onFailServer", baseBean.getMessage());
                callback.onLoginFailed(baseBean.getMessage());
            }

            @Override
            public Tokens onSuccess(BaseBean result) {
                Log.e("onSuccess", result.getMessage());
                // Code 1 is the only success value, so a reply with code 2 and a message, for
                // instance, reaches the caller as a failure carrying that message.
                if (result.getCode() == 1) {
                    callback.onLoginSuccess(result.getToken(), result.getUserid(),result.getUserName(), result.getMemberShipBean());
                } else {
                    callback.onLoginFailed(result.getMessage());
                }
                return null;
            }
        });
    }

}
