/*
 * Presenter for one-key login that sends the token obtained from one-key login through
 * OneKeyLoginRequest. It reports either the success data or an error message to the
 * OneKeyLoginView held by WeakHolder.
 */
package login;

import android.content.Context;

import com.dornera.universaltoolbox.bean.MemberShipBean;

import app.login.callback.OneKeyLoginView;

import callback.member.MemberShipResultCallback;

import login.request.OneKeyLoginRequest;

import app.mvp.base.WeakHolder;

/**
 * 本类用于验证一键登录的结果
 */

public class OneKeyLoginPresenter extends WeakHolder<OneKeyLoginView> {

    public OneKeyLoginRequest oneKeyLoginRequest;


    public OneKeyLoginPresenter() {
        this.oneKeyLoginRequest = new OneKeyLoginRequest();
    }

    /**
     * 用一键登录获取到的Token请求网络，获取手机号验证登录
     *
     * @param token 一键登录获取到的Token
     */
    public void startOneKeyLogin(Context context,String token) {
        oneKeyLoginRequest.oneKeyLogin(context,token, new MemberShipResultCallback() {
            // This token parameter is the server's login token from the response and shadows the
            // one-key token passed to startOneKeyLogin, so the view gets the server's token.
            @Override
            public void onMemberShipSuccess(String token, String userId, String userName, MemberShipBean memberShipBean) {
                if (get() != null) {
                    get().oneKeyLoginSuccess(token, userId,userName, memberShipBean);
                }
            }

            @Override
            public void onMemberShipFailed(String errorMessage) {
                if (get() != null) {
                    get().oneKeyLoginFailed(errorMessage);
                }
            }
        });
    }

}
