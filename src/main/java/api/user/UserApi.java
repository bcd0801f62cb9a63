/*
 * Static wrappers that each build a UserService proxy with RetrofitClient.createService and pass
 * its Observable, the caller's callback and a label to RetrofitClient.execute. Results therefore
 * arrive through ResultCallback, not as return values. Labels are either literal strings or
 * ApiMessages constants. Only getNewApplications adds request signing: it builds a timestamp and a
 * nonce, reads the stored user id, and signs them with RequestSigner before calling the service.
 */
package api.user;

import android.content.Context;

import com.dornera.universaltoolbox.bean.BaseBean;
import com.dornera.universaltoolbox.bean.MemberShipBean;
import com.dornera.universaltoolbox.bean.NewAppBean;
import com.dornera.universaltoolbox.bean.WeiXinPayMessageBean;

import java.util.HashMap;

import api.service.UserService;

import app.network.ResultCallback;
import app.network.RetrofitClient;

import app.store.RequestSigner;
import app.store.WallPaperPrefs;

import app.api.ApiMessages;

import okhttp3.RequestBody;

/**
 * 用户相关Api
 */
public class UserApi {

    /**
     * 用户反馈
     *
     * @param context  全局上下文
     * @param body     数据
     * @param callback 回调
     */
    public static void sendFeedback(Context context, RequestBody body, ResultCallback<BaseBean> callback) {
        // A fresh service proxy is created on every call. The body goes out exactly as given,
        // under the JSON content type declared on UserService.submitFeedback.
        RetrofitClient.execute(context,
                RetrofitClient.createService(UserService.class).submitFeedback(body),
                callback,
                "用户反馈");
    }

    /**
     * 获取会员信息
     *
     * @param context  全局上下文
     * @param callback 回调
     */
    public static void getMemberShipInfo(Context context, ResultCallback<BaseBean<MemberShipBean>> callback) {
        RetrofitClient.execute(context,
                RetrofitClient.createService(UserService.class).getMemberShipInfo(),
                callback,
                ApiMessages.MEMBERSHIP_INFO_MESSAGE);
    }

    /**
     * 获取新应用列表
     *
     * @param context  全局上下文
     * @param callback 回调
     */
    public static void getNewApplications(Context context,
                                          ResultCallback<BaseBean<NewAppBean>> callback) {
        // The map is empty, so the signature covers no extra parameters beyond the user id,
        // timestamp and nonce.
        HashMap<String, String> params = new HashMap<>();
        // The timestamp is in seconds, not milliseconds: 12345678 ms becomes "12345".
        String currentTime = String.valueOf(System.currentTimeMillis() / 1000);
        String nonce = RequestSigner.randomString(false, 6);
        String userId = WallPaperPrefs.getInstance(context).getUserId();
        // Each input is computed once before signing. The same userId, timestamp and nonce are
        // then passed below as headers, so the headers match what was signed.
        String sign = RequestSigner.sign(context, params, userId, currentTime, nonce);

        RetrofitClient.execute(context,
                RetrofitClient.createService(UserService.class).getNewApplicationList(userId, sign, currentTime, nonce),
                callback,
                ApiMessages.NEW_APPLICATION_MESSAGE);
    }

    /**
     * 一键登录流程
     *
     * @param context  全局上下文
     * @param body     数据
     * @param callback 回调
     */
    public static void getPhoneNumber(Context context, RequestBody body, ResultCallback<BaseBean> callback) {
        RetrofitClient.execute(context,
                RetrofitClient.createService(UserService.class).oneClickLogin(body),
                callback,
                "获取手机号");
    }

    /**
     * 验证短信
     *
     * @param context  全局上下文
     * @param body     数据
     * @param callback 回调
     */
    public static void verifySms(Context context, RequestBody body, ResultCallback<BaseBean> callback) {
        RetrofitClient.execute(context,
                RetrofitClient.createService(UserService.class).verifySms(body),
                callback,
                "验证短信");
    }

    /**
     * 获取查询微信支付信息
     *
     * @param context     全局上下文
     * @param total       总价
     * @param description 描述
     * @param memberType  会员类型
     * @param callback    回调
     */
    public static void getWeiXinPayMessage(Context context,
                                           Integer total,
                                           String description,
                                           Integer memberType,
                                           ResultCallback<BaseBean<WeiXinPayMessageBean>> callback) {
        // total and memberType are unboxed to int for the service, so passing null for either
        // throws NullPointerException here.
        RetrofitClient.execute(context,
                RetrofitClient.createService(UserService.class)
                        .getWeiXinPayMessage(total, description, memberType),
                callback,
                "获取微信支付信息");
    }

}
