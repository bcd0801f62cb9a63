package com.dornera.universaltoolbox.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dornera.universaltoolbox.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiMessages;
import app.store.WallPaperPrefs;
import server.TestServer;
import server.UserServer;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    UserServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        server.usersByToken.put("tok", new UserServer.User());
        WallPaperPrefs.getInstance(RuntimeEnvironment.getApplication()).setToken("tok");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void orderPlacedButVipStaysUnpaid() throws Exception {
        WXPayEntryActivity a = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        a.rgPlan.check(3);
        a.findViewById(R.id.btn_pay).performClick();
        String unpaid = a.getString(R.string.支付未完成) + "：微信支付不可用";
        TestServer.await(() -> unpaid.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.orders.size());
        assertEquals(3, server.orders.get(0).get("memberShipType"));
        assertEquals(6800, server.orders.get(0).get("total"));
        assertEquals(false, server.orders.get(0).get("paid"));
        assertFalse(a.isFinishing());
        assertFalse(WallPaperPrefs.getInstance(a).isMemberShip());

        //只有测试自己的回调能让支付成功：页面交回“我的”页面查询会员的结果码
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        a.onResp(paid);
        assertEquals(ApiMessages.PAY_SUCCESS_RESULT_CODE, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }
}
