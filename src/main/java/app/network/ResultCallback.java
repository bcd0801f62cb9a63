/*
 * Contract for request outcomes: success with the decoded data, a non-success server code, or a
 * transport failure message.
 */
package app.network;

import com.pellalix.prd.sms.auth.Tokens;
import com.dornera.universaltoolbox.bean.BaseBean;
import com.dornera.universaltoolbox.bean.SmsToken;

public interface ResultCallback<T> {
    Tokens onSuccess(T data);

    void onBusinessError(BaseBean<SmsToken> baseBean);

    void onFailure(String errorMessage);
}
