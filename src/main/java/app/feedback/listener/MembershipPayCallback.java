/*
 * Reports a WeChat pay message query: the response bean on success, or an error message on
 * failure.
 */
package app.feedback.listener;

import com.dornera.universaltoolbox.bean.BaseBean;
import com.dornera.universaltoolbox.bean.WeiXinPayMessageBean;

public interface MembershipPayCallback {
    void membershipFinishedSuccess(BaseBean<WeiXinPayMessageBean> data);

    void membershipFinishedFailed(String errorMessage);
}
