package ripple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WaveDrawableTest {

    // 脉冲动画中波纹变大；淡出到很淡时外圈不会反而变得不透明
    @Test
    public void waveGrowsAndRingFades() {
        WaveDrawable wave = new WaveDrawable(Color.BLUE, 100, 0.2f);
        wave.setBounds(0, 0, 200, 200);
        wave.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(wave.endScale > 0.2f);

        WaveDrawable faded = new WaveDrawable(Color.BLUE, 100, 0.2f);
        faded.setBounds(0, 0, 200, 200);
        faded.setAlpha(32);
        faded.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        assertEquals(0, faded.ringPaint.getAlpha());
    }
}
