/*
 * Callbacks a view implements to get the outcome of one-key login: user details and membership on
 * success, or an error message.
 */
package app.login.callback;

import com.dornera.universaltoolbox.bean.MemberShipBean;

import app.mvp.base.Marker;

public interface OneKeyLoginView extends Marker {
    void oneKeyLoginSuccess(String nickname, String openid,String phone, MemberShipBean memberShip);
    void oneKeyLoginFailed(String errorMessage);
}
