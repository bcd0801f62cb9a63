package notice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NoticeBuilderTest {

    @Test
    public void bannerShowsOnTopThenGoes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int before = decor.getChildCount();
        NoticeBuilder.with(activity).setTitle(android.R.string.ok).setMessage("已保存到/sdcard/a.png").setColor(0xFFFF0000).show();
        LinearLayout banner = (LinearLayout) decor.getChildAt(before);
        assertEquals(activity.getString(android.R.string.ok), ((TextView) banner.getChildAt(0)).getText().toString());
        assertEquals("已保存到/sdcard/a.png", ((TextView) banner.getChildAt(1)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(NoticeBuilder.DURATION));
        assertEquals(before, decor.getChildCount());
    }
}
