package app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;

import com.dornera.universaltoolbox.others.view.RatingStar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {

    @Test
    public void tappedStarIsReportedAndButtonClosesDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        RatingDialog dialog = RatingDialog.create(activity);
        dialog.setMessage("给个好评吧")
                .setPositiveButton("去评分", v -> events.add("positive"))
                .setNegativeButton("取消", v -> events.add("negative"))
                .setOnRatingChangeListener(rating -> events.add("rating " + rating))
                .show();
        RatingStar star = dialog.ratingStar;
        star.layout(0, 0, 1000, star.starSize);
        // 点最后一颗星（五星）报 4，点最左边报 0
        star.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1000 - (1000 - 5 * star.starSize - 4 * star.starGap) / 2f - 1, 10, 0));
        star.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 10, 0));
        assertTrue(dialog.dialog.isShowing());
        dialog.positiveButton.performClick();
        assertEquals("[rating 4, rating 0, positive]", events.toString());
        assertFalse(dialog.dialog.isShowing());
    }
}
