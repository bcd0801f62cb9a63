/*
 * Starts a membership payment through MembershipPayRequest and passes the returned BaseBean of
 * WeiXinPayMessageBean to the MembershipView from get(), if one is present.
 */
package app.usercenter;

import android.content.Context;

import com.dornera.universaltoolbox.bean.BaseBean;
import com.dornera.universaltoolbox.bean.WeiXinPayMessageBean;

import app.mvp.base.WeakHolder;

import app.feedback.listener.MembershipPayCallback;

import app.feedback.model.MembershipPayRequest;

import app.usercenter.callback.MembershipView;

public class MembershipPresenter extends WeakHolder<MembershipView> {
    public MembershipPayRequest model = new MembershipPayRequest();

    /**
     * deviceName is an Integer and is passed through unchanged along with ids and deviceId.
     */
    public void requestMembership(Context context, Integer ids, String deviceId,Integer deviceName) {
        model.payMembership(context, ids, deviceId, deviceName, new MembershipPayCallback() {
            @Override
            public void membershipFinishedSuccess(BaseBean<WeiXinPayMessageBean> data) {
                if (get() != null) {
                    get().membershipFinishedSuccess(data);
                }
            }

            @Override
            public void membershipFinishedFailed(String errorMessage) {

            }
        });
    }
}
