/*
 * Reports a membership info query: the response bean on success, or an error message on failure.
 */
package callback.membershipinfo;

import com.dornera.universaltoolbox.bean.BaseBean;
import com.dornera.universaltoolbox.bean.MemberShipBean;

public interface MembershipInfoCallback {
    void queryMemberShipInfoSuccess(BaseBean<MemberShipBean> data);

    void queryMemberShipInfoFailed(String errorMessage);
}
