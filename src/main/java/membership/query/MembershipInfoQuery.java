/*
 * Fetches the current user's membership info with UserApi.getMemberShipInfo and relays it to
 * MembershipInfoCallback, reducing both error paths to a message string.
 */
package membership.query;

import android.content.Context;
import android.util.Log;

import com.pellalix.prd.sms.auth.Tokens;
import com.dornera.universaltoolbox.bean.BaseBean;
import com.dornera.universaltoolbox.bean.MemberShipBean;

import api.user.UserApi;

import callback.membershipinfo.MembershipInfoCallback;

import app.network.ResultCallback;

/**
 * 获取用户的会员信息
 */
public class MembershipInfoQuery {

    public void queryMemberShipInfo(Context context, MembershipInfoCallback callback) {
        UserApi.getMemberShipInfo(context, new ResultCallback<BaseBean<MemberShipBean>>() {

            @Override
            public void onFailure(String message) {
                callback.queryMemberShipInfoFailed(message);
            }

            @Override
            public void onBusinessError(BaseBean baseBean) {
                callback.queryMemberShipInfoFailed(baseBean.getMessage());
            }

            @Override
            public Tokens onSuccess(BaseBean<MemberShipBean> result) {
                // Unlike the login requests, no response code is checked here, and any onSuccess
                // result is forwarded whole. The "query4" timestamp is logged after the callback
                // returns, so it includes the time the callback spends.
                callback.queryMemberShipInfoSuccess(result);
                long currentTimeMillis = System.currentTimeMillis();
                Log.e("query4", "" + currentTimeMillis);
                return null;
            }
        });
    }

}
