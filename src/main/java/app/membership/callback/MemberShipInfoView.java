/*
 * Callbacks for a membership info query: the whole wrapped response on success, or an error
 * message on failure.
 */
package app.membership.callback;

import com.dornera.universaltoolbox.bean.BaseBean;
import com.dornera.universaltoolbox.bean.MemberShipBean;

import app.mvp.base.Marker;

public interface MemberShipInfoView extends Marker {
    void queryMemberShipInfoSuccess(BaseBean<MemberShipBean> data);

    void queryMemberShipInfoFailed(String errorMessage);
}
