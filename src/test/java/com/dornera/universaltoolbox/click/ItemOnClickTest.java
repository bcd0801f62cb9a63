package com.dornera.universaltoolbox.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dornera.universaltoolbox.BrowserActivity;
import com.dornera.universaltoolbox.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.store.WallPaperPrefs;

//工具分派：站内浏览器带网址，root 工具在没有 root 时给出提示
@RunWith(RobolectricTestRunner.class)
public class ItemOnClickTest {
    private Activity activity;

    @Before
    public void open() {
        WallPaperPrefs.instance = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void inAppBrowserToolsCarryTheirUrl() {
        itemOnClick.openQqAndWebTools(activity, "聆 · 音");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://webtools.example/relax/", intent.getStringExtra("网址"));
        itemOnClick.openQueryTools(activity, "全网音乐搜索");//原来写成了字面的 \u003d
        assertEquals("http://music.example/music/?page=searchPage", shadowOf(activity).getNextStartedActivity().getStringExtra("网址"));
    }

    @Test
    public void rootToolWithoutRootShowsTheNotice() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int before = decor.getChildCount();
        itemOnClick.openSystemTools(activity, activity.getString(R.string.WIFI密码查看));
        assertNull(shadowOf(activity).getNextStartedActivity());
        LinearLayout notice = (LinearLayout) decor.getChildAt(before);
        assertEquals(activity.getString(R.string.无Root权限), ((TextView) notice.getChildAt(0)).getText().toString());
        assertEquals(activity.getString(R.string.没有Root权限), ((TextView) notice.getChildAt(1)).getText().toString());
    }
}
