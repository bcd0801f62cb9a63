package com.dornera.universaltoolbox.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

    @Test
    public void debugActivityShowsCrashText() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DebugActivity.class).putExtra("error", "java.lang.IllegalStateException: 坏了");
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class, intent).setup().get();
        assertEquals("java.lang.IllegalStateException: 坏了", ((TextView) activity.findViewById(R.id.tv_error)).getText().toString());
    }
}
