package callback.member;

import com.dornera.universaltoolbox.bean.MemberShipBean;

/**
 * 获取登录和会员信息数据
 *
 */
public interface LoginMemberShipCallback {
    /**
     * 登录成功
     *
     * @param userId           用户id
     * @param accountId        账户id
     * @param headUrl          头像地址
     * @param memberShipBean 会员信息
     */
    void onLoginSuccess(String userId,
                        String accountId,
                        String headUrl,
                        MemberShipBean memberShipBean);

    /**
     * 登录失败
     *
     * @param errorMsg 错误信息
     */
    void onLoginFailed(String errorMsg);
}
