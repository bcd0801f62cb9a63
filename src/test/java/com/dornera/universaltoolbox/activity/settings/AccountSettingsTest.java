package com.dornera.universaltoolbox.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.dornera.universaltoolbox.PrivacyActivity;
import com.dornera.universaltoolbox.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.store.WallPaperPrefs;
import patternlock.Dot;
import patternlock.PatternLockView;

//其他设置的退出登录，网址收藏的手势密码设置与验证
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
    private WallPaperPrefs prefs;

    @Before
    public void setUp() {
        WallPaperPrefs.instance = null;
        prefs = WallPaperPrefs.getInstance(RuntimeEnvironment.getApplication());
    }

    //手指依次划过这些点后抬起
    private static void draw(PatternLockView view, int... dots) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < dots.length; i++) {
            Dot dot = view.dots.get(dots[i]);
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, dot.getX(), dot.getY(), 0));
        }
        Dot last = view.dots.get(dots[dots.length - 1]);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, last.getX(), last.getY(), 0));
    }

    @Test
    public void logoutClearsUserIdAndToken() {
        prefs.setUserId("7");
        prefs.setToken("t");
        prefs.setUserName("张三");
        OtherSettingActivity a = Robolectric.buildActivity(OtherSettingActivity.class).setup().get();
        assertEquals("张三", a.tvAccount.getText().toString());
        a.btnLogout.performClick();
        assertEquals("", prefs.getUserId());
        assertEquals("", prefs.getToken());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void gestureSetTwiceThenChecked() {
        PatternLockerActivity locker = Robolectric.buildActivity(PatternLockerActivity.class).setup().get();
        draw(locker.patternLockView, 0, 1, 2);//太短
        assertEquals(locker.getString(R.string.至少连接4个点), locker.tvHint.getText().toString());
        draw(locker.patternLockView, 0, 1, 2, 5);
        draw(locker.patternLockView, 0, 1, 2, 4);//第二次不一致，重新开始
        assertEquals(locker.getString(R.string.两次绘制不一致), locker.tvHint.getText().toString());
        assertEquals("", prefs.getWebSiteGesturePwdKey());
        draw(locker.patternLockView, 0, 1, 2, 5, 8);
        draw(locker.patternLockView, 0, 1, 2, 5, 8);
        assertEquals("01258", prefs.getWebSiteGesturePwdKey());
        assertEquals(Activity.RESULT_OK, shadowOf(locker).getResultCode());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatternCheckingActivity.class).putExtra("url", "https://m.baidu.com/");
        PatternCheckingActivity checking = Robolectric.buildActivity(PatternCheckingActivity.class, intent).setup().get();
        draw(checking.patternLockView, 0, 1, 2, 5);//错误的手势
        assertEquals(checking.getString(R.string.手势密码错误), checking.tvHint.getText().toString());
        assertNull(shadowOf(checking).getResultIntent());
        draw(checking.patternLockView, 0, 1, 2, 5, 8);
        assertEquals(Activity.RESULT_OK, shadowOf(checking).getResultCode());
        assertEquals("https://m.baidu.com/", shadowOf(checking).getResultIntent().getStringExtra("url"));
    }

    @Test
    public void privacyPolicyShownAndConsentGiven() {
        SecretSettingActivity a = Robolectric.buildActivity(SecretSettingActivity.class).setup().get();
        a.findViewById(R.id.ll_privacy_policy).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, started).setup().get();
        WebView webView = privacy.findViewById(R.id.wv_privacy_policy);
        assertEquals(privacy.getString(R.string.privacy_url), shadowOf(webView).getLastLoadedUrl());
        assertEquals(privacy.getString(R.string.privacy_policy), privacy.toolbar.getTitle().toString());

        assertTrue(prefs.isFirstInstall());//尚未同意
        a.findViewById(R.id.ll_privacy_agreement).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        assertFalse(prefs.isFirstInstall());
        assertEquals(a.getString(R.string.已同意), a.tvPrivacyState.getText().toString());
    }
}
