/*
 * Presenter that asks MembershipInfoQuery for the current user's membership and forwards success
 * or failure to the MemberShipInfoView held by WeakHolder. The view methods are reached only
 * through the query's callback.
 */
package app.mvp.presenter;

import android.content.Context;
import android.util.Log;

import com.dornera.universaltoolbox.bean.BaseBean;
import com.dornera.universaltoolbox.bean.MemberShipBean;

import callback.membershipinfo.MembershipInfoCallback;

import app.mvp.base.WeakHolder;

import membership.query.MembershipInfoQuery;

import app.membership.callback.MemberShipInfoView;

/**
 * 本类用于获取当前用户的会员信息
 */
public class MembershipInfoPresenter extends WeakHolder<MemberShipInfoView> {

    public MembershipInfoQuery memberInfoRequest;

    public MembershipInfoPresenter() {
        this.memberInfoRequest = new MembershipInfoQuery();
    }

    public void queryMembership(Context context) {
        // The start time logged under "query3" pairs with the "query4" timestamp in
        // MembershipInfoQuery, bracketing the request round trip.
        long currentTimeMillis = System.currentTimeMillis();
        Log.e("query3", "" + currentTimeMillis);
        memberInfoRequest.queryMemberShipInfo(context, new MembershipInfoCallback() {

            @Override
            public void queryMemberShipInfoFailed(String message) {
                // get() is null-checked before each forward, so a result that arrives when no view
                // is held is dropped silently.
                if (get() != null) {
                    get().queryMemberShipInfoFailed(message);
                }
            }

            @Override
            public void queryMemberShipInfoSuccess(BaseBean<MemberShipBean> result) {
                if (get() != null) {
                    get().queryMemberShipInfoSuccess(result);
                }
            }
        });
    }


}
