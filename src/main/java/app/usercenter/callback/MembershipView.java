/*
 * Single callback for a finished membership payment, receiving the wrapped pay message data; there
 * is no failure callback.
 */
package app.usercenter.callback;

import com.dornera.universaltoolbox.bean.BaseBean;
import com.dornera.universaltoolbox.bean.WeiXinPayMessageBean;

import app.mvp.base.Marker;

public interface MembershipView extends Marker {
    void membershipFinishedSuccess(BaseBean<WeiXinPayMessageBean> data);
}
