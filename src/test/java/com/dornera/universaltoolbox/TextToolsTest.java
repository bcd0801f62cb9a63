package com.dornera.universaltoolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

//浏览器、文本与数字工具：每个界面输入、点按钮、读结果，以及会失败的规则的提示
@RunWith(RobolectricTestRunner.class)
public class TextToolsTest {

    private static <T extends Activity> T open(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    //依次填入 (id, 文本)，点 button，返回结果文本
    private static String press(Activity a, int button, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) a.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
        a.findViewById(button).performClick();
        return ((TextView) a.findViewById(R.id.result)).getText().toString();
    }

    private static void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void browserLoadsUrlAndBackWithoutHistoryCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class).putExtra("网址", "https://m.baidu.com/");
        BrowserActivity a = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        assertEquals("https://m.baidu.com/", shadowOf(a.webView).getLastLoadedUrl());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        open(BrowserActivity.class);//空网址不崩溃
        assertToast("网址为空");
    }

    @Test
    public void base64() {
        Base64Activity a = open(Base64Activity.class);
        assertEquals("5Lit5paHYWJj", press(a, R.id.encode, R.id.input, "中文abc"));
        assertEquals("中文abc", press(a, R.id.decode, R.id.input, "5Lit5paHYWJj"));
        press(a, R.id.decode, R.id.input, "abc!");
        assertToast("不是有效的Base64");
        ShadowToast.reset();
        press(a, R.id.decode, R.id.input, "abcde");
        assertToast("不是有效的Base64");
    }

    @Test
    public void rc4() {
        RC4Activity a = open(RC4Activity.class);
        assertEquals("BBF316E8D940AF0AD3", press(a, R.id.encrypt, R.id.input, "Plaintext", R.id.key, "Key"));
        assertEquals("Plaintext", press(a, R.id.decrypt, R.id.input, "BBF316E8D940AF0AD3"));
        press(a, R.id.decrypt, R.id.input, "XYZ");
        assertToast("密文应为十六进制");
    }

    @Test
    public void morseCode() {
        MorseCodeActivity a = open(MorseCodeActivity.class);
        assertEquals("... --- ... / .... ..", press(a, R.id.encode, R.id.input, "SOS hi"));
        assertEquals("SOS HI", press(a, R.id.decode, R.id.input, "... --- ... / .... .."));
        press(a, R.id.decode, R.id.input, ".......");
        assertToast("不是有效的摩斯电码：.......");
    }

    @Test
    public void utf8() {
        Utf8Activity a = open(Utf8Activity.class);
        assertEquals("UTF-8转码", a.toolbar.getTitle().toString());
        assertEquals("%E4%B8%AD", press(a, R.id.encode, R.id.input, "中"));
        assertEquals("中", press(a, R.id.decode, R.id.input, "%E4%B8%AD"));
        press(a, R.id.decode, R.id.input, "%E4%B");
        assertToast("不是有效的UTF-8转义");
    }

    @Test
    public void json() {
        JsonActivity a = open(JsonActivity.class);
        assertEquals("{\n  \"a\": [\n    1,\n    \"<b>\"\n  ]\n}", press(a, R.id.format, R.id.input, "{\"a\":[1,\"<b>\"]}"));
        assertEquals("{\n  \"id\": 7,\n  \"note\": null\n}", press(a, R.id.format, R.id.input, "{\"id\":7,\"note\":null}"));
        for (String bad : new String[]{"{\"a\":", "{a:1}", "[1,2,]"}) {
            ShadowToast.reset();
            press(a, R.id.format, R.id.input, bad);
            assertTrue(bad, ShadowToast.getTextOfLatestToast().startsWith("JSON格式错误"));
        }
    }

    @Test
    public void smallDigitAndMiniEnglish() {
        assertEquals("上标：H²O\n下标：H₂O", press(open(SmallDigitActivity.class), R.id.convert, R.id.input, "H2O"));
        assertEquals("ʜɪ\nʰⁱ", press(open(MiniEnglishActivity.class), R.id.convert, R.id.input, "Hi"));
    }

    @Test
    public void conversion() {
        ConversionActivity a = open(ConversionActivity.class);
        assertEquals("二进制：11111111\n八进制：377\n十进制：255\n十六进制：FF", press(a, R.id.hex, R.id.input, "ff"));
        press(a, R.id.bin, R.id.input, "12");
        assertToast("不是有效的2进制数");
    }

    @Test
    public void dateCalculator() {
        DateCalculatorActivity a = open(DateCalculatorActivity.class);
        assertEquals("相差 365 天", press(a, R.id.between, R.id.start, "2024-01-01", R.id.end, "2024-12-31"));
        assertEquals("2024-03-01", press(a, R.id.add, R.id.start, "2024-02-28", R.id.days, "2"));
        press(a, R.id.between, R.id.start, "2023-02-29");
        assertToast("请按 2024-01-01 的格式输入日期");
    }

    @Test
    public void randomAndLuckyWheel() {
        RandomActivity a = open(RandomActivity.class);
        String numbers = press(a, R.id.generate, R.id.min, "1", R.id.max, "2", R.id.count, "200");
        assertEquals(new HashSet<>(Arrays.asList("1", "2")), new HashSet<>(Arrays.asList(numbers.split(" "))));
        press(a, R.id.generate, R.id.min, "9", R.id.max, "1");
        assertToast("最小值不能大于最大值");
        LuckyWheelActivity w = open(LuckyWheelActivity.class);
        assertTrue(Arrays.asList("吃面", "米饭").contains(press(w, R.id.spin, R.id.input, "吃面，米饭")));
        press(w, R.id.spin, R.id.input, " ");
        assertToast("请输入选项");
    }

    @Test
    public void relative() {
        RelativeActivity a = open(RelativeActivity.class);
        assertEquals("奶奶", press(a, R.id.calculate, R.id.input, "爸爸的妈妈"));
        assertEquals("表兄弟", press(a, R.id.calculate, R.id.input, "我的妈妈的哥哥的儿子"));
        press(a, R.id.calculate, R.id.input, "爸爸的同学");
        assertToast("暂不支持这个关系");
    }

    @Test
    public void historicalDynasties() {
        ListView list = open(HistoricalDynastiesActivity.class).list;
        assertTrue(list.getAdapter().getItem(0).toString().startsWith("夏"));
        assertTrue(list.getAdapter().getItem(list.getAdapter().getCount() - 1).toString().startsWith("清"));
    }
}
