package com.dornera.universaltoolbox.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.dornera.universaltoolbox.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.store.WallPaperPrefs;
import server.TestServer;
import server.UserServer;

@RunWith(RobolectricTestRunner.class)
public class OneKeyLoginActivityTest {
    UserServer server;
    OneKeyLoginActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        activity = Robolectric.buildActivity(OneKeyLoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void smsLoginStoresUserAndReturnsOk() throws Exception {
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13912345678");
        activity.findViewById(R.id.btn_send_code).performClick();
        assertFalse(activity.findViewById(R.id.btn_send_code).isEnabled());
        String code = ShadowToast.getTextOfLatestToast().replaceAll("\\D", "");
        ((EditText) activity.findViewById(R.id.et_code)).setText(code);
        activity.findViewById(R.id.btn_sms_login).performClick();
        TestServer.await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        WallPaperPrefs prefs = WallPaperPrefs.getInstance(activity);
        assertEquals("10001", prefs.getUserId());
        assertEquals("139****5678", prefs.getUserName());
        assertTrue(server.usersByToken.containsKey(prefs.getToken()));
        assertFalse(prefs.isMemberShip());
    }

    @Test
    public void oneKeyLoginFailsWithoutCarrierToken() {
        activity.findViewById(R.id.btn_one_key_login).performClick();
        assertEquals("本机号码一键登录不可用，请使用短信登录", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
