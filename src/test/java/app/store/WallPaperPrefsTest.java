package app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class WallPaperPrefsTest {

    // 各页面写入的值 (最近使用、已看过的推荐应用、登录信息、手势密码、会员) 由新实例按同一键读回，退出登录清空
    @Test
    public void valuesWrittenByOneScreenAreReadBackByAnother() {
        Context context = RuntimeEnvironment.getApplication();
        WallPaperPrefs writer = new WallPaperPrefs(context);
        assertTrue(writer.isFirstInstall());
        writer.setFirstInstall(false);
        writer.setRecentUsed("[\"二维码生成\",\"指南针\"]");
        Set<String> ids = new HashSet<>(Arrays.asList("3", "7"));
        writer.setNewAppIds(ids);
        writer.setToken("tk");
        writer.setUserId("42");
        writer.setUserName("小明");
        writer.setPassword("pw");
        writer.setWebSiteGesturePwdKey("1235");
        writer.setMemberShip(true);
        writer.setMemberType(2);
        writer.setExpireTime("2030-01-01 00:00:00");

        WallPaperPrefs reader = new WallPaperPrefs(context);
        assertFalse(reader.isFirstInstall());
        assertEquals("[\"二维码生成\",\"指南针\"]", reader.getRecentUsed());
        assertEquals(ids, reader.getNewAppIds());
        assertEquals("tk", reader.getToken());
        assertEquals("42", reader.getUserId());
        assertEquals("小明", reader.getUserName());
        assertEquals("pw", reader.getPassword());
        assertEquals("1235", reader.getWebSiteGesturePwdKey());
        assertTrue(reader.isMemberShip());
        assertEquals(Integer.valueOf(2), reader.getMemberType());
        assertEquals("2030-01-01 00:00:00", reader.getExpireTime());

        // TokenInterceptor 的退出登录
        writer.setUserId("");
        writer.setToken("");
        assertTrue(reader.getToken().isEmpty());
        assertTrue(reader.getUserId().isEmpty());
    }
}
