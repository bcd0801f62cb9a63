/*
 * Requests WeiXin payment data for a membership purchase through UserApi.getWeiXinPayMessage,
 * passing the type, token and month count unchanged, and relays the outcome to
 * MembershipPayCallback. Both failure paths collapse into membershipFinishedFailed with a message
 * string.
 */
package app.feedback.model;

import android.content.Context;

import com.pellalix.prd.sms.auth.Tokens;
import com.dornera.universaltoolbox.bean.BaseBean;
import com.dornera.universaltoolbox.bean.WeiXinPayMessageBean;

import api.user.UserApi;

import app.feedback.listener.MembershipPayCallback;

import app.network.ResultCallback;

/**
 * 本类用于购买会员
 */
public class MembershipPayRequest {


    public void payMembership(Context context, Integer memberShipType, String token, Integer months, MembershipPayCallback membershipPayListener) {
        UserApi.getWeiXinPayMessage(context,memberShipType, token, months, new ResultCallback<BaseBean<WeiXinPayMessageBean>>() {

            @Override
            public void onFailure(String message) {
                membershipPayListener.membershipFinishedFailed(message);
            }

            @Override
            public void onBusinessError(BaseBean baseBean) {
                membershipPayListener.membershipFinishedFailed(baseBean.getMessage());
            }

            @Override
            public Tokens onSuccess(BaseBean<WeiXinPayMessageBean> result) {
                // The whole BaseBean wrapper is handed over without a code check, and reading the
                // WeiXinPayMessageBean inside it is left to the callback.
                membershipPayListener.membershipFinishedSuccess(result);
                return null;
            }
        });
    }

}
