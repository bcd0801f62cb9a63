package api.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dornera.universaltoolbox.activity.login.OneKeyLoginActivity;
import com.dornera.universaltoolbox.bean.BaseBean;
import com.dornera.universaltoolbox.bean.MemberShipBean;
import com.dornera.universaltoolbox.bean.NewAppBean;
import com.pellalix.prd.sms.auth.Tokens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import app.network.ResultCallback;
import app.store.LoadingDialog;
import app.store.LoadingDialogManager;
import app.store.WallPaperPrefs;
import hash.HashUtil;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import server.TestServer;
import server.UserServer;

@RunWith(RobolectricTestRunner.class)
public class UserApiTest {
    UserServer server;
    Activity activity;

    // 记下回调的结果：成功的数据、业务错误的 Code 与 Message、失败的文字
    static class Result<T> implements ResultCallback<T> {
        T data;
        BaseBean error;
        String failure;

        public Tokens onSuccess(T data) {
            this.data = data;
            return null;
        }

        public void onBusinessError(BaseBean baseBean) {
            error = baseBean;
        }

        public void onFailure(String errorMessage) {
            failure = errorMessage;
        }

        boolean done() {
            return data != null || error != null || failure != null;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    BaseBean verifySms(String phone, String code, String verifyToken) throws Exception {
        String json = "{\"phone\":\"" + phone + "\",\"code\":\"" + code + "\",\"verifyToken\":\"" + verifyToken + "\"}";
        Result<BaseBean> result = new Result<>();
        UserApi.verifySms(activity, RequestBody.create(MediaType.parse("application/json"), json), result);
        TestServer.await(result::done);
        return result.data != null ? result.data : result.error;
    }

    @Test
    public void loginThenMemberShipInfoWithItsToken() throws Exception {
        BaseBean login = verifySms("13800001234", "246810", HashUtil.hash("13800001234" + "246810"));
        assertEquals(1, login.getCode());
        WallPaperPrefs.getInstance(activity).setToken(login.getToken());

        Result<BaseBean<MemberShipBean>> info = new Result<>();
        UserApi.getMemberShipInfo(activity, info);
        TestServer.await(info::done);
        assertEquals(login.getUserid(), String.valueOf(info.data.getData().getUserId()));
        assertEquals(false, info.data.getData().getIsMember());
    }

    @Test
    public void wrongSmsCodeIsBusinessError() throws Exception {
        BaseBean error = verifySms("13800001234", "000000", HashUtil.hash("13800001234" + "246810"));
        assertEquals(0, error.getCode());
        assertEquals("验证码错误", error.getMessage());
    }

    @Test
    public void badTokenOpensLoginAndFailsTheCall() throws Exception {
        WallPaperPrefs.getInstance(activity).setToken("expired");
        Result<BaseBean<MemberShipBean>> info = new Result<>();
        UserApi.getMemberShipInfo(activity, info);
        TestServer.await(info::done);

        assertNull(info.data);
        assertEquals("未知错误", info.failure);
        assertEquals("", WallPaperPrefs.getInstance(activity).getToken());
        Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(OneKeyLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signedRequestAcceptedAndWrongSignRefused() throws Exception {
        Result<BaseBean<NewAppBean>> apps = new Result<>();
        UserApi.getNewApplications(activity, apps);
        TestServer.await(apps::done);
        assertEquals(2, apps.data.getData().getList().size());

        // Android N 以前的设备上签名同样按 key 排序
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.M);
        Result<BaseBean<NewAppBean>> old = new Result<>();
        try {
            UserApi.getNewApplications(activity, old);
            TestServer.await(old::done);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals(2, old.data.getData().getList().size());

        // 客户端的 secret 与服务器不一致，签名就不对
        activity.getSharedPreferences("wallPaper", Context.MODE_PRIVATE).edit().putString("secret", "other").commit();
        Result<BaseBean<NewAppBean>> refused = new Result<>();
        UserApi.getNewApplications(activity, refused);
        TestServer.await(refused::done);
        assertEquals("签名错误", refused.error.getMessage());
    }

    // 加载框的界面窗口已没了，关不掉也要丢开它，下次请求另建
    @Test
    public void loadingDialogDroppedWhenItsWindowIsGone() {
        LoadingDialogManager.show(activity, "");
        LoadingDialog dialog = LoadingDialogManager.dialog;
        dialog.getWindow().getWindowManager().removeViewImmediate(dialog.getWindow().getDecorView());
        LoadingDialogManager.dismiss();
        assertNull(LoadingDialogManager.dialog);
    }
}
