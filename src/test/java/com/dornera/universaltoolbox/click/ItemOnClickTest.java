package com.dornera.universaltoolbox.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dornera.universaltoolbox.BrowserActivity;
import com.dornera.universaltoolbox.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.store.WallPaperPrefs;
import app.util.CommonUtils;

//工具分派：站内浏览器带网址，root 工具在没有 root 时给出提示，对话框工具把输入交出去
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

    //最近使用：最新的在前，同名只留一条，最多六条
    @Test
    public void recentToolsNewestFirstWithoutRepeatsAtMostSix() {
        for (String tool : "a,b,c,d,e,f,g,c".split(",")) {
            itemOnClick.saveRecentSearch(activity, tool);
        }
        assertEquals("[\"c\",\"g\",\"f\",\"e\",\"d\",\"b\"]", WallPaperPrefs.getInstance(activity).getRecentUsed());
    }

    //在工具的对话框里填入 text，点确定
    private static Dialog enter(Activity activity, String tool, String text) {
        itemOnClick.openQqAndWebTools(activity, tool);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.textInputEditText)).setText(text);
        dialog.findViewById(R.id.button2).performClick();
        return dialog;
    }

    @Test
    public void dialogToolsHandTheInputOn() {
        Dialog dialog = enter(activity, "QQ临时会话", "");
        assertEquals("请输入QQ帐号", ((TextInputLayout) dialog.findViewById(R.id.textInputLayout)).getError().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        ((EditText) dialog.findViewById(R.id.textInputEditText)).setText("10001");
        dialog.findViewById(R.id.button2).performClick();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10001&version=1", shadowOf(activity).getNextStartedActivity().getDataString());

        enter(activity, "搜索隐藏QQ", "10001");
        assertEquals("mqqapi://card/show_pslcard?src_type=internal&source=sharecard&version=1&uin=10001",
                shadowOf(activity).getNextStartedActivity().getDataString());

        DataSource sound = DataSource.toDataSource("https://mm.cqu.cc/share/zhifubaodaozhang/mp3/100.mp3");
        ShadowMediaPlayer.addMediaInfo(sound, new ShadowMediaPlayer.MediaInfo(1000, 0));
        enter(activity, "支付宝到账音效", "100");
        assertEquals(sound, shadowOf(itemOnClick.mediaPlayer).getDataSource());
        //音效取不到时关掉加载框
        DataSource missing = DataSource.toDataSource("https://mm.cqu.cc/share/zhifubaodaozhang/mp3/7.mp3");
        ShadowMediaPlayer.addMediaInfo(missing, new ShadowMediaPlayer.MediaInfo(1000, -1));
        enter(activity, "支付宝到账音效", "7");
        assertTrue(CommonUtils.loadingDialog.isShowing());
        shadowOf(itemOnClick.mediaPlayer).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        assertFalse(CommonUtils.loadingDialog.isShowing());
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
