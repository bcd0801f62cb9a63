package com.dornera.universaltoolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.store.WallPaperPrefs;

//搜索页与分类工具页：过滤、点按打开工具、记入最近使用
@RunWith(RobolectricTestRunner.class)
public class ToolListsTest {

    @Before
    public void freshPrefs() {
        WallPaperPrefs.instance = null;
    }

    //点列表里标题为 title 的一行
    private static void tap(RecyclerView rv, String title) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView button = rv.getChildAt(i).findViewById(R.id.button1);
            if (title.contentEquals(button.getText())) {
                button.performClick();
                return;
            }
        }
        fail("列表里没有 " + title);
    }

    private static String started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next.getComponent().getClassName() + (next.hasExtra("网址") ? " " + next.getStringExtra("网址") : "");
    }

    @Test
    public void searchNarrowsTheListAndOpensTheTappedTool() throws InterruptedException {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(98, a.rv.getAdapter().getItemCount());
        a.edittext1.setText("json");//不分大小写
        for (int i = 0; i < 200 && a.rv.getAdapter().getItemCount() != 2; i++) {//过滤在后台线程做
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, a.rv.getAdapter().getItemCount());
        tap(a.rv, "XML转JSON");
        assertEquals(BrowserActivity.class.getName() + " https://tools.miku.ac/xml2json", started(a));
        tap(a.rv, "Json格式化");
        assertEquals(JsonActivity.class.getName(), started(a));
    }

    @Test
    public void toolTappedInCategoryOpensItAndLandsInRecentTools() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToolsActivity.class)
                .putExtra("标题", "文字工具")
                .putExtra("功能", "摩斯电码,Base64加解密,RC4加解密,UTF-8转码,文本空行清除,文本添加行号,SHA哈希加密");
        ToolsActivity a = Robolectric.buildActivity(ToolsActivity.class, intent).setup().get();
        assertEquals("文字工具", a.toolbar.getTitle());
        tap(a.rv, "摩斯电码");
        assertEquals(MorseCodeActivity.class.getName(), started(a));
        tap(a.rv, "文本空行清除");//原来的“文本空行清楚”对不上，打不开
        assertEquals(BrowserActivity.class.getName() + " https://www.dute.org/text-blank-line-remove", started(a));
        for (String title : "Base64加解密,RC4加解密,UTF-8转码,文本添加行号,SHA哈希加密,摩斯电码".split(",")) {
            tap(a.rv, title);
        }
        //最新的在前、同名只留一条、最多六条
        assertEquals("[\"摩斯电码\",\"SHA哈希加密\",\"文本添加行号\",\"UTF-8转码\",\"RC4加解密\",\"Base64加解密\"]",
                WallPaperPrefs.getInstance(a).getRecentUsed());
    }
}
