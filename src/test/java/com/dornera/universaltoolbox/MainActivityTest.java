package com.dornera.universaltoolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dornera.universaltoolbox.activity.OtherNewAppActivity;
import com.dornera.universaltoolbox.fragment.Home11Fragment;
import com.dornera.universaltoolbox.fragment.Home2Fragment;
import com.dornera.universaltoolbox.fragment.Home33Fragment;
import com.dornera.universaltoolbox.fragment.MyCenterFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import app.battery.PrivacyPolicyDialog;
import app.store.LoadingDialogManager;
import app.util.DisplayTimeUtils;
import app.store.WallPaperPrefs;
import server.TestServer;
import server.UserServer;

//主界面：四个标签页、工具、最近使用、网址收藏、收藏、样式、启动页、隐私政策、返回键、新应用角标
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static {
        //Robolectric 默认的 Spinner.setSelection 每次都回调选中监听（真机只在选中项改变时回调）
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    private Application app;

    @Before
    public void setUp() {
        WallPaperPrefs.instance = null;
        LoadingDialogManager.dialog = null;
        app = RuntimeEnvironment.getApplication();
        //真机上的应用都有签名，主界面启动时会打印它
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{new Signature("00")};
    }

    private MainActivity start(boolean agreed) {
        WallPaperPrefs.getInstance(app).setFirstInstall(!agreed);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return a;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    //某个标签页的界面
    private static View page(MainActivity a, Class<? extends Fragment> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(c.getSimpleName());
    }

    private static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    //列表里含这段文字的一项中的 id 视图（先让 RecyclerView 布局）
    private static View item(RecyclerView rv, String text, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (findText(rv.getChildAt(i), text) != null) {
                return rv.getChildAt(i).findViewById(id);
            }
        }
        throw new AssertionError(text);
    }

    private static String startedClass(MainActivity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tabsSwitchPages() {
        MainActivity a = start(true);
        assertEquals(0, a.viewPager.getCurrentItem());
        a.card2.performClick();
        assertEquals(1, a.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, a.tvHorizontalGongNeng.getVisibility());
        assertEquals(View.INVISIBLE, a.tvHorizontalHome.getVisibility());
        a.card4.performClick();
        assertEquals(3, a.viewPager.getCurrentItem());
        assertEquals(View.GONE, a.topLayout.getVisibility());
        a.card3.performClick();
        assertEquals(2, a.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, a.topLayout.getVisibility());
        a.search.performClick();
        assertEquals(SearchActivity.class.getName(), startedClass(a));
    }

    @Test
    public void toolInCategoryOpensAndLandsInRecents() {
        app.getSharedPreferences("ym", 0).edit().putInt("ym", 2).apply();//列表样式
        WallPaperPrefs.getInstance(app).setFirstInstall(false);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        a.card2.performClick();
        idle();
        View chip = findText(page(a, Home2Fragment.class).findViewById(R.id.flow7), "Base64加解密");
        chip.performClick();
        assertEquals(Base64Activity.class.getName(), startedClass(a));
        //从工具回到首页，最近使用里马上有它，点它再打开
        c.pause().resume();
        a.card1.performClick();
        RecyclerView recent = page(a, Home11Fragment.class).findViewById(R.id.recent_used);
        item(recent, "Base64加解密", R.id.ll_item_used).performClick();
        assertEquals(Base64Activity.class.getName(), startedClass(a));
    }

    @Test
    public void bookmarkAddedOpenedAndDeleted() {
        MainActivity a = start(true);
        View home = page(a, Home11Fragment.class);
        home.findViewById(R.id.wzsc_add).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.textInputEditText)).setText("必应");
        ((EditText) d.findViewById(R.id.textInputEditText2)).setText("https://cn.bing.com/");
        d.findViewById(R.id.button2).performClick();
        assertFalse(d.isShowing());
        idle();
        RecyclerView list = home.findViewById(R.id.wzsc);
        assertEquals(2, list.getAdapter().getItemCount());
        list.scrollToPosition(1);
        View card = item(list, "必应", R.id.cardview1);
        card.performClick();
        Intent browser = shadowOf(a).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://cn.bing.com/", browser.getStringExtra("网址"));
        assertTrue(card.performLongClick());//长按已处理，松手时不再当作点按打开网址
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(app.getSharedPreferences("wz", 0).getString("wz", "").contains("bing"));
    }

    @Test
    public void favouritesShownOrEmptyState() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class);
        WallPaperPrefs.getInstance(app).setFirstInstall(false);
        MainActivity a = c.setup().get();
        a.card3.performClick();
        idle();
        View likes = page(a, Home33Fragment.class);
        assertEquals(View.VISIBLE, likes.findViewById(R.id.no).getVisibility());
        assertEquals(View.GONE, likes.findViewById(R.id.rv).getVisibility());
        //在添加收藏界面勾选一个功能，保存后回来
        likes.findViewById(R.id.add).performClick();
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        collect.lvTools.setItemChecked(collect.tools.indexOf("Base64加解密"), true);
        collect.findViewById(R.id.btn_save).performClick();
        assertTrue(collect.isFinishing());
        c.pause().resume();
        idle();
        assertEquals(View.GONE, likes.findViewById(R.id.no).getVisibility());
        RecyclerView rv = likes.findViewById(R.id.rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        item(rv, "Base64加解密", R.id.button1).performClick();
        assertEquals(Base64Activity.class.getName(), startedClass(a));
    }

    @Test
    public void styleSwitchesBetweenListAndGrid() {
        MainActivity a = start(true);
        View tools = page(a, Home2Fragment.class);
        View me = page(a, MyCenterFragment.class);
        me.findViewById(R.id.ll_style).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();//九宫格
        assertEquals(View.VISIBLE, tools.findViewById(R.id.layout1).getVisibility());
        assertEquals(View.GONE, tools.findViewById(R.id.layout2).getVisibility());
        tools.findViewById(R.id.tools5).performClick();//九宫格的分类卡片打开分类工具页
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(ToolsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("文字工具", intent.getStringExtra("标题"));
        assertEquals(Home2Fragment.TEXT_TOOLS, intent.getStringExtra("功能"));
        //分类工具页：工具名从图标右边开始，点它打开工具
        ToolsActivity t = Robolectric.buildActivity(ToolsActivity.class, intent).setup().get();
        idle();
        View row = t.rv.getChildAt(0);
        assertTrue(row.findViewById(R.id.button1).getPaddingLeft() >= ((View) row.findViewById(R.id.icon).getParent()).getRight());
        row.findViewById(R.id.button1).performClick();
        assertEquals(MorseCodeActivity.class.getName(), shadowOf(t).getNextStartedActivity().getComponent().getClassName());
        me.findViewById(R.id.ll_style).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();//列表
        assertEquals(View.GONE, tools.findViewById(R.id.layout1).getVisibility());
        assertEquals(View.VISIBLE, tools.findViewById(R.id.layout2).getVisibility());
    }

    @Test
    public void startPageRemembered() {
        MainActivity a = start(true);
        Spinner spinner = page(a, MyCenterFragment.class).findViewById(R.id.spinner);
        spinner.setSelection(2);
        idle();
        assertEquals(2, app.getSharedPreferences("启动页", 0).getInt("启动页", 0));
        MainActivity b = start(true);
        assertEquals(2, b.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, b.tvHorizontalLike.getVisibility());
        assertEquals(View.INVISIBLE, b.tvHorizontalHome.getVisibility());
    }

    @Test
    public void privacyDialogOnFirstStart() {
        MainActivity a = start(false);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(app.getString(R.string.privacy_policy), ((TextView) d.findViewById(R.id.txt_title_alert)).getText().toString());
        d.findViewById(R.id.btn_pos).performClick();
        assertFalse(d.isShowing());
        assertFalse(WallPaperPrefs.getInstance(app).isFirstInstall());
        assertFalse(a.isFinishing());
        //同意过就不再弹出
        start(true);
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        //不同意则退出，下次还会弹出
        MainActivity b = start(false);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg).performClick();
        assertTrue(b.isFinishing());
        assertTrue(WallPaperPrefs.getInstance(app).isFirstInstall());
        //说明文字短也能建出对话框
        PrivacyPolicyDialog shortText = new PrivacyPolicyDialog(a).build().appendLink("见《隐私政策》", v -> { });
        assertEquals("见《隐私政策》", shortText.urlText.getText().toString());
    }

    //非会员离开满一个间隔后回到主界面：请求插屏广告（替身答无填充）；主界面销毁后不再收 Home 键广播
    @Test
    public void adRequestedOnResumeAndHomeReceiverReleasedOnDestroy() {
        WallPaperPrefs.getInstance(app).setFirstInstall(false);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        DisplayTimeUtils.prefs(app).edit().putLong("enter_time", System.currentTimeMillis() - DisplayTimeUtils.INTERVAL).apply();
        c.pause().resume();
        assertEquals("InterstitialFull onError code = 20001 msg = 没有广告填充", ShadowLog.getLogsForTag("TMe_Demo").get(0).msg);
        Intent home = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        assertEquals(1, shadowOf(app).getReceiversForIntent(home).size());
        c.pause().stop().destroy();
        assertTrue(shadowOf(app).getReceiversForIntent(home).isEmpty());
    }

    @Test
    public void doubleBackPressExits() {
        MainActivity a = start(true);
        a.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void newAppsBadgeCountsAppsNotSeenBefore() throws Exception {
        UserServer server = TestServer.start();
        try {
            WallPaperPrefs.getInstance(app).setNewAppIds(Collections.singleton("1"));//已看过 1 号应用
            MainActivity a = startAndWaitForServer();
            TextView count = a.findViewById(R.id.tv_new_app_count);
            assertEquals(View.VISIBLE, count.getVisibility());
            assertEquals("1", count.getText().toString());
            a.reNewApp.performClick();
            Intent intent = shadowOf(a).getNextStartedActivity();
            assertEquals(OtherNewAppActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(2, intent.getParcelableArrayListExtra("mList").size());
            //看过以后没有新应用
            MainActivity b = startAndWaitForServer();
            assertEquals(View.INVISIBLE, b.findViewById(R.id.tv_new_app_count).getVisibility());
            b.reNewApp.performClick();
            assertEquals("暂无推荐软件,敬请期待!", ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }

    private MainActivity startAndWaitForServer() throws InterruptedException {
        MainActivity a = start(true);
        TestServer.await(() -> LoadingDialogManager.dialog == null);
        return a;
    }
}
