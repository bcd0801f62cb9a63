package callback.member;

import com.dornera.universaltoolbox.bean.MemberShipBean;

/**
 * 会员信息回调
 *
 */
public interface MemberShipResultCallback {

    /**
     * 获取成功
     *
     * @param bean 会员信息
     */
    void onMemberShipSuccess(String nickName,
                             String headUrl,
                             String accountId,
                             MemberShipBean bean);

    /**
     * 获取失败
     *
     * @param errMsg 错误信息
     */
    void onMemberShipFailed(String errMsg);
}
