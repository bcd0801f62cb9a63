package com.dornera.universaltoolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

import app.store.WallPaperPrefs;

//搜索页：过滤、点按打开工具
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
    public void searchNarrowsTheListAndOpensTheTappedTool() throws Exception {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(98, a.rv.getAdapter().getItemCount());
        //过滤这一步在真机上由后台线程做：只交出结果，不动列表正在显示的数据
        Method performFiltering = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        performFiltering.setAccessible(true);
        performFiltering.invoke(((Filterable) a.rv.getAdapter()).getFilter(), "json");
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
}
