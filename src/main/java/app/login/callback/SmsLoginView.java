/*
 * Callbacks a view implements to get SMS login results: nickname, openid, phone and membership, or
 * an error message.
 */
package app.login.callback;

import com.dornera.universaltoolbox.bean.MemberShipBean;

import app.mvp.base.Marker;

public interface SmsLoginView extends Marker {
    void messageSuccess(String nickname, String openid,String phone, MemberShipBean memberShip);
    void messageFailed(String errorMessage);
}
