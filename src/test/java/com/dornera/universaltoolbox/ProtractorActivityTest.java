package com.dornera.universaltoolbox;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dornera.universaltoolbox.widget.CycleRulerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtractorActivityTest {

    // 量角器：指针跟随手指，圆心左侧 0°、正上方 90°、右侧 180°；相机开关显示预览层
    @Test
    public void needleReadsTheAngleOfTheTouch() {
        ProtractorActivity activity = Robolectric.buildActivity(ProtractorActivity.class).setup().get();
        CycleRulerView ruler = activity.findViewById(R.id.ruler);
        ruler.draw(new Canvas(Bitmap.createBitmap(ruler.getWidth(), ruler.getHeight(), Bitmap.Config.ARGB_8888)));
        float centerX = ruler.getWidth() / 2f, centerY = ruler.getHeight() - ruler.centerOffset;
        assertEquals(90, touch(ruler, centerX, centerY - 50));
        assertEquals(0, touch(ruler, centerX - 50, centerY));
        assertEquals(180, touch(ruler, centerX + 50, centerY + 30));

        activity.findViewById(R.id.camera_swicth).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.surface).getVisibility());
    }

    static int touch(CycleRulerView ruler, float x, float y) {
        ruler.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0));
        return ruler.angle;
    }
}
