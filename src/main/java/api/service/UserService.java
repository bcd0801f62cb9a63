/*
 * Declares the user HTTP endpoints as a Retrofit interface, which RetrofitClient.createService
 * turns into a working client, as UserApi does. The POST methods send the caller's RequestBody
 * with a JSON Content-Type header. getNewApplicationList carries user id, signature, timestamp and
 * nonce as headers, and getWeiXinPayMessage sends its arguments as query parameters. Every method
 * except refreshSmsToken returns an RxJava Observable; refreshSmsToken returns a Call, which sends
 * nothing until its caller executes or enqueues it.
 */
package api.service;

import com.dornera.universaltoolbox.bean.BaseBean;
import com.dornera.universaltoolbox.bean.MemberShipBean;
import com.dornera.universaltoolbox.bean.NewAppBean;
import com.dornera.universaltoolbox.bean.SmsToken;
import com.dornera.universaltoolbox.bean.WeiXinPayMessageBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Paths have no leading slash, so they resolve relative to the base URL of the Retrofit instance
 * that creates the service.
 */
public interface UserService {

    /**
     * 意见反馈
     *
     * @param body 反馈数据
     */
    @Headers({"Content-Type: application/json"})
    @POST("feedback")
    Observable<BaseBean> submitFeedback(@Body RequestBody body);

    /**
     * 获取会员信息
     */
    @GET("user/getMemberShipInfo")
    Observable<BaseBean<MemberShipBean>> getMemberShipInfo();

    /**
     * 获取新应用列表
     */
    @GET("getNewApplicationList")
    Observable<BaseBean<NewAppBean>> getNewApplicationList(@Header("userId") String userId,
                                                        @Header("sign") String sign,
                                                        @Header("timestamp") String timestamp,
                                                        @Header("nonce") String nonce);

    /**
     * 一键登录获取手机号并登录
     *
     * @param body 数据
     */
    @Headers({"Content-Type: application/json"})
    @POST("user/login/one_click")
    Observable<BaseBean> oneClickLogin(@Body RequestBody body);

    /**
     * 验证短信
     *
     * @param body 数据
     */
    @Headers({"Content-Type: application/json"})
    @POST("sms/verify")
    Observable<BaseBean> verifySms(@Body RequestBody body);

    /**
     * 查询微信支付信息
     *
     * @param total       总价
     * @param description 描述
     * @param memberType  会员类型
     */
    @GET("pay/getWeiXinPayMessage")
    Observable<BaseBean<WeiXinPayMessageBean>> getWeiXinPayMessage(@Query("total") int total,
                                                                @Query("description") String description,
                                                                @Query("memberType") int memberType);

    /**
     * 刷新短信Token
     */
    @GET("sms/refresh")
    Call<BaseBean<SmsToken>> refreshSmsToken();

}
