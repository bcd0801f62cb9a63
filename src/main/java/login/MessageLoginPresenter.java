/*
 * Presenter for SMS login that hands the phone number, SMS code and verify token to PhoneVerifier
 * and passes its login outcome to the SmsLoginView from WeakHolder. On success the view receives
 * the token, user id, user name and membership data. On failure it receives a message.
 */
package login;

import android.content.Context;

import com.dornera.universaltoolbox.bean.MemberShipBean;

import app.login.callback.SmsLoginView;

import login.request.PhoneVerifier;

import callback.member.LoginMemberShipCallback;

import app.mvp.base.WeakHolder;

/**
 * 短信登录的逻辑类
 */

public class MessageLoginPresenter extends WeakHolder<SmsLoginView> {

    public PhoneVerifier phoneVerifyRequest;

    public MessageLoginPresenter() {
        this.phoneVerifyRequest = new PhoneVerifier();
    }


    /**
     * 这个是短信登录
     *
     * @param phoneNumber 短信登录的手机号码
     * @param msgCode     短信登录的短信验证码
     * @param verifyToken 短信登录的检验码
     */
    public void startMessageLogin(Context context,String phoneNumber, String msgCode, String verifyToken) {
        // No checks are made here, so empty or null values go straight into the request body. When
        // no view is held, the null checks below discard the outcome.
        phoneVerifyRequest.verifyPhoneNumber(context,phoneNumber, msgCode, verifyToken,  new LoginMemberShipCallback() {

            @Override
            public void onLoginFailed(String errorMessage) {
                if (get() != null) {
                    get().messageFailed(errorMessage);
                }
            }

            @Override
            public void onLoginSuccess(String token, String userId, String userName, MemberShipBean memberShipBean) {
                if (get() != null) {
                    get().messageSuccess(token, userId,userName, memberShipBean);
                }
            }
        });
    }

}
