/*
 * Wraps a one-key login token in OneKeyLoginDao, serializes it to JSON and posts it with
 * UserApi.getPhoneNumber. The response is sorted into success or failure for
 * MemberShipResultCallback. Transport failures and business errors pass their message on, and a
 * normal response counts as success only when its code is 1.
 */
package login.request;

import android.content.Context;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.pellalix.prd.sms.auth.Tokens;
import com.dornera.universaltoolbox.bean.BaseBean;
import com.dornera.universaltoolbox.others.requestDao.OneKeyLoginDao;

import api.user.UserApi;

import callback.member.MemberShipResultCallback;

import app.network.ResultCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 本类用于验证一键登录的结果
 */

public class OneKeyLoginRequest {


    public void oneKeyLogin(Context context, String token, MemberShipResultCallback callback) {
        Log.e("getPhoneNumber", "1111");
        OneKeyLoginDao oneKeyLoginDao = new OneKeyLoginDao();
        oneKeyLoginDao.setToken(token);
        String postJson = new GsonBuilder()
                .disableHtmlEscaping()
                .create()
                .toJson(oneKeyLoginDao);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), postJson);
        Log.e("getPhoneNumber", "2222");
        UserApi.getPhoneNumber(context,requestBody, new ResultCallback<BaseBean>() {
            @Override
            public void onFailure(String message) {
                Log.e("onFail", message);
                callback.onMemberShipFailed(message);
            }

            @Override
            public void onBusinessError(BaseBean baseBean) {
                Log.e("onFailServer", baseBean.getMessage());
                callback.onMemberShipFailed(baseBean.getMessage());
            }

            @Override
            public Tokens onSuccess(BaseBean result) {
                Log.e("onSuccess", result.getMessage());
                // A delivered response can still be a rejection. Code 0, for example, sends
                // result.getMessage() to onMemberShipFailed, while code 1 passes the token, user
                // id, user name and membership bean on.
                if (result.getCode() == 1) {
                    callback.onMemberShipSuccess(result.getToken(), result.getUserid(),result.getUserName(), result.getMemberShipBean());
                } else {
                    callback.onMemberShipFailed(result.getMessage());
                }
                 return null;
            }
        });

    }


}
