package com.dornera.universaltoolbox.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dornera.universaltoolbox.DebugActivity;
import com.dornera.universaltoolbox.R;
import com.dornera.universaltoolbox.activity.login.OneKeyLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.store.WallPaperPrefs;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    @Test
    public void startsAndOpensLoginOnBroadcast() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        assertNotNull(Application.mOkHttpClient);
        app.sendBroadcast(new Intent("com.example.ACTION_ONE_KEY_LOGIN"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OneKeyLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    // 同意隐私政策后的下一次启动：经 TTAdManagerHolder 初始化穿山甲，广告服务不可用时照常启动
    @Test
    public void startAfterConsentInitialisesAdsAndGoesOnWithout() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        WallPaperPrefs.instance = null;
        WallPaperPrefs.getInstance(app).setFirstInstall(false);
        app.onCreate();
        assertEquals("穿山甲初始化失败: 4000, 广告 SDK 不可用", ShadowLog.getLogsForTag("TTAdManagerHolder").get(0).msg);
    }

    // 外部存储不可用（没有外部缓存目录）时照常启动，请求不走磁盘缓存
    @Test
    public void startsWithoutExternalStorage() {
        Application app = new Application() {
            @Override
            public File getExternalCacheDir() {
                return null;
            }
        };
        app.attachBaseContext(RuntimeEnvironment.getApplication().getBaseContext());
        app.onCreate();
        assertNull(Application.mOkHttpClient.cache());
    }

    @Test
    public void debugActivityShowsCrashText() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DebugActivity.class).putExtra("error", "java.lang.IllegalStateException: 坏了");
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class, intent).setup().get();
        assertEquals("java.lang.IllegalStateException: 坏了", ((TextView) activity.findViewById(R.id.tv_error)).getText().toString());
    }
}
