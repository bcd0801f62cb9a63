package com.dornera.universaltoolbox.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dornera.universaltoolbox.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.store.WallPaperPrefs;
import server.TestServer;
import server.UserServer;

@RunWith(RobolectricTestRunner.class)
public class MyFeedBackActivityTest {
    UserServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        UserServer.User user = new UserServer.User();
        user.id = 7;
        server.usersByToken.put("tok", user);
        WallPaperPrefs.getInstance(RuntimeEnvironment.getApplication()).setToken("tok");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        MyFeedBackActivity a = Robolectric.buildActivity(MyFeedBackActivity.class).setup().get();
        a.findViewById(R.id.btn_submit).performClick();//没有内容不发送
        assertEquals(a.getString(R.string.请输入反馈内容), ShadowToast.getTextOfLatestToast());

        a.etContent.setText("希望增加夜间模式");
        a.etEmail.setText("me@example.com");
        a.findViewById(R.id.btn_submit).performClick();
        TestServer.await(a::isFinishing);
        assertEquals(1, server.feedbacks.size());
        assertEquals("希望增加夜间模式", server.feedbacks.get(0).get("content"));
        assertEquals("me@example.com", server.feedbacks.get(0).get("email"));
        assertEquals(7L, server.feedbacks.get(0).get("userId"));
        assertTrue(String.valueOf(server.feedbacks.get(0).get("local")).contains("Android"));
        assertEquals(a.getString(R.string.fangkui), ShadowToast.getTextOfLatestToast());
    }
}
