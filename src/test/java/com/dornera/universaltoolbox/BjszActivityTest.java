package com.dornera.universaltoolbox;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BjszActivityTest {

    @Test
    public void backgroundColourSavedWhereTheHomeScreenReadsIt() {
        BjszActivity a = Robolectric.buildActivity(BjszActivity.class).setup().get();
        a.glColors.getChildAt(1).performClick();
        assertEquals("#2196F3", a.getSharedPreferences("背景色", Context.MODE_PRIVATE).getString("背景色", null));
    }
}
