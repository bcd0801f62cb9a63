package com.dornera.universaltoolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.Formatter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/** 图片工具：选图（系统选择器的结果）、处理、保存到 万能工具箱/<工具名>/ */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureToolsTest {

    static Bitmap bitmap(int w, int h, int... colors) {
        // colors 依次铺满竖条
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                b.setPixel(x, y, colors[x * colors.length / w]);
            }
        }
        return b;
    }

    static Uri file(Bitmap b) throws Exception {
        File f = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    static <T extends Activity> T start(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    /** 点按钮打开系统选择器，把选中的文件交回界面 */
    static Intent pick(Activity a, int button, Uri uri) {
        a.findViewById(button).performClick();
        Intent request = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idle();
        return request;
    }

    static <T extends Activity> T pickAndSave(Class<T> c, Bitmap b, String value) throws Exception {
        T a = start(c);
        if (value != null) {
            ((EditText) a.findViewById(R.id.et_value)).setText(value);
        }
        pick(a, R.id.bt_pick, file(b));
        a.findViewById(R.id.bt_save).performClick();
        return a;
    }

    static String savedPath() {
        String text = ShadowToast.getTextOfLatestToast().toString();
        String prefix = org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.已保存到);
        assertTrue(text, text.startsWith(prefix));
        return text.substring(prefix.length());
    }

    static Bitmap decode(String path) throws Exception {
        byte[] bytes = Files.readAllBytes(new File(path).toPath());
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    static Bitmap saved() throws Exception {
        return decode(savedPath());
    }

    static int grey(int c) {
        return Color.red(c);
    }

    @Test
    public void colorPickReadsTappedPixel() throws Exception {
        PictureColorActivity a = start(PictureColorActivity.class);
        Intent request = pick(a, R.id.bt_pick, file(bitmap(200, 20, Color.RED, 0xFF0000FF)));
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("image/*", request.getType());
        View iv = a.iv_picture;
        TextView info = a.findViewById(R.id.tv_info);
        iv.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 3, iv.getHeight() / 2f, 0));
        assertEquals("#FF0000", info.getText().toString());
        iv.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, iv.getWidth() - 3, iv.getHeight() / 2f, 0));
        assertEquals("#0000FF", info.getText().toString());
    }

    @Test
    public void colorPictureHasChosenColourAndSize() throws Exception {
        ColorPictureActivity a = start(ColorPictureActivity.class);
        ((EditText) a.findViewById(R.id.et_color)).setText("#123456");
        ((EditText) a.findViewById(R.id.et_width)).setText("30");
        ((EditText) a.findViewById(R.id.et_height)).setText("20");
        a.findViewById(R.id.bt_save).performClick();
        String path = savedPath();
        assertTrue(path, path.contains("/万能工具箱/纯色图制作/"));
        Bitmap b = decode(path);
        assertEquals(30, b.getWidth());
        assertEquals(20, b.getHeight());
        assertEquals(0xFF123456, b.getPixel(29, 19));

        ((EditText) a.findViewById(R.id.et_color)).setText("蓝色");
        a.findViewById(R.id.bt_save).performClick();
        assertEquals("请输入正确的颜色和宽高", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hiddenPictureShowsTopOnWhiteAndInnerOnBlack() throws Exception {
        PictureHideActivity a = start(PictureHideActivity.class);
        a.findViewById(R.id.bt_save).performClick();
        assertEquals("请先选择表图和里图", ShadowToast.getTextOfLatestToast());
        pick(a, R.id.bt_pick, file(bitmap(40, 40, Color.BLACK, Color.WHITE)));//表图：左黑右白
        Bitmap inner = bitmap(40, 40, Color.WHITE);
        for (int x = 0; x < 40; x++) {
            for (int y = 20; y < 40; y++) {
                inner.setPixel(x, y, Color.BLACK);//里图：上白下黑
            }
        }
        pick(a, R.id.bt_pick_inner, file(inner));
        a.findViewById(R.id.bt_save).performClick();
        Bitmap b = saved();
        int[][] points = {{5, 5}, {35, 5}, {5, 35}, {35, 35}};
        int[] onWhite = {128, 255, 128, 255};
        int[] onBlack = {127, 127, 0, 0};
        for (int i = 0; i < 4; i++) {
            int c = b.getPixel(points[i][0], points[i][1]);
            int alpha = Color.alpha(c), g = Color.red(c);
            assertEquals(onWhite[i], g * alpha / 255f + 255 - alpha, 2);
            assertEquals(onBlack[i], g * alpha / 255f, 2);
        }
    }

    @Test
    public void nineCutsCentreSquareIntoNineTiles() throws Exception {
        Bitmap b = Bitmap.createBitmap(90, 120, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 90; x++) {
            for (int y = 0; y < 120; y++) {
                int tile = y < 15 || y >= 105 ? 0 : (y - 15) / 30 * 3 + x / 30;
                b.setPixel(x, y, Color.rgb(tile * 25, 0, 0));
            }
        }
        pickAndSave(PictureNineActivity.class, b, null);
        File dir = new File(savedPath());
        File[] tiles = dir.listFiles();
        assertEquals(9, tiles.length);
        for (File f : tiles) {
            String name = f.getName();
            int i = Integer.parseInt(name.substring(name.lastIndexOf('-') + 1, name.length() - 4)) - 1;
            Bitmap t = decode(f.getPath());
            assertEquals(30, t.getWidth());
            assertEquals(30, t.getHeight());
            assertEquals(i * 25, Color.red(t.getPixel(0, 0)));
            assertEquals(i * 25, Color.red(t.getPixel(29, 29)));
        }
    }

    @Test
    public void textArtUsesDarkCharsForDarkCells() throws Exception {
        pickAndSave(PictureTextActivity.class, bitmap(40, 40, Color.BLACK, Color.GRAY, Color.WHITE, Color.WHITE), "4");
        // 4 列，每格 10×20，共 2 行
        assertEquals("@+  \n@+  \n", new String(Files.readAllBytes(new File(savedPath()).toPath())));
    }

    @Test
    public void pixelateFillsBlocksWithAverage() throws Exception {
        Bitmap b = bitmap(4, 4, Color.BLACK, Color.WHITE, Color.BLACK, Color.WHITE);
        b.setPixel(3, 3, Color.RED);
        pickAndSave(PicturePixelActivity.class, b, "2");
        Bitmap out = saved();
        assertEquals(Color.rgb(127, 127, 127), out.getPixel(0, 0));
        assertEquals(Color.rgb(127, 127, 127), out.getPixel(1, 1));
        assertEquals(Color.rgb(127, 63, 63), out.getPixel(2, 3));
    }

    @Test
    public void compressWritesSmallerJpegAndShowsBothSizes() throws Exception {
        Bitmap b = Bitmap.createBitmap(4100, 40, Bitmap.Config.ARGB_8888);//宽过 2048 也按原尺寸保存
        java.util.Random random = new java.util.Random(1);
        for (int x = 0; x < 4100; x++) {
            for (int y = 0; y < 40; y++) {
                b.setPixel(x, y, random.nextInt() | 0xFF000000);
            }
        }
        Uri uri = file(b);
        PictureCompressActivity a = start(PictureCompressActivity.class);
        ((EditText) a.findViewById(R.id.et_value)).setText("10");
        pick(a, R.id.bt_pick, uri);
        a.findViewById(R.id.bt_save).performClick();
        File jpeg = new File(savedPath());
        byte[] bytes = Files.readAllBytes(jpeg.toPath());
        assertEquals((byte) 0xFF, bytes[0]);
        assertEquals((byte) 0xD8, bytes[1]);
        assertEquals(4100, decode(jpeg.getPath()).getWidth());
        assertEquals(40, decode(jpeg.getPath()).getHeight());
        long old = new File(uri.getPath()).length();
        assertTrue(bytes.length < old);
        assertEquals("原大小：" + Formatter.formatFileSize(a, old) + "，压缩后：" + Formatter.formatFileSize(a, bytes.length),
                ((TextView) a.findViewById(R.id.tv_info)).getText().toString());
    }

    @Test
    public void greyUsesLuminance() throws Exception {
        pickAndSave(PictureGreyActivity.class, bitmap(2, 2, Color.RED, Color.GREEN), null);
        Bitmap out = saved();
        assertEquals(Color.rgb(76, 76, 76), out.getPixel(0, 0));
        assertEquals(Color.rgb(149, 149, 149), out.getPixel(1, 0));
    }

    @Test
    public void blurSoftensEdgeOnly() throws Exception {
        pickAndSave(PictureBlurActivity.class, bitmap(60, 10, Color.BLACK, Color.WHITE), "3");
        Bitmap out = saved();
        assertEquals(0, grey(out.getPixel(0, 5)));
        assertEquals(255, grey(out.getPixel(59, 5)));
        int edge = grey(out.getPixel(30, 5));
        assertTrue(String.valueOf(edge), edge > 60 && edge < 200);
        assertTrue(grey(out.getPixel(28, 5)) < edge);
    }

    @Test
    public void sketchKeepsFlatAreasWhiteAndDrawsLines() throws Exception {
        Bitmap b = bitmap(100, 100, Color.WHITE);
        for (int y = 0; y < 100; y++) {
            b.setPixel(50, y, Color.BLACK);
        }
        pickAndSave(PictureSketchActivity.class, b, null);
        Bitmap out = saved();
        assertEquals(255, grey(out.getPixel(10, 50)));
        assertTrue(grey(out.getPixel(50, 50)) < 30);
    }

    @Test
    public void watermarkDrawnBottomRightOnly() throws Exception {
        pickAndSave(PictureWaterActivity.class, bitmap(200, 100, Color.rgb(60, 60, 60)), "WATER");
        Bitmap out = saved();
        assertEquals(Color.rgb(60, 60, 60), out.getPixel(5, 5));
        int changed = 0;
        for (int x = 100; x < 200; x++) {
            for (int y = 70; y < 100; y++) {
                changed += out.getPixel(x, y) != Color.rgb(60, 60, 60) ? 1 : 0;
            }
        }
        assertTrue(changed > 50);
    }

    @Test
    public void avatarRoundHasTransparentCornersSquareKeepsThem() throws Exception {
        Bitmap b = bitmap(60, 40, Color.RED, Color.GREEN, Color.BLUE);
        AvatarMakeActivity a = pickAndSave(AvatarMakeActivity.class, b, null);
        Bitmap round = saved();
        assertEquals(40, round.getWidth());
        assertEquals(40, round.getHeight());
        assertEquals(0, Color.alpha(round.getPixel(0, 0)));
        assertEquals(Color.GREEN, round.getPixel(20, 20));
        a.findViewById(R.id.rb_square).performClick();
        a.findViewById(R.id.bt_save).performClick();
        Bitmap square = saved();
        assertEquals(Color.RED, square.getPixel(0, 0));
        assertEquals(Color.BLUE, square.getPixel(39, 39));
    }

    @Test
    public void qrCodeDecodesBackToText() throws Exception {
        QRCodeActivity a = start(QRCodeActivity.class);
        a.findViewById(R.id.bt_make).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        String text = "万能工具箱 https://example.com/?a=1";
        ((EditText) a.findViewById(R.id.et_value)).setText(text);
        a.findViewById(R.id.bt_make).performClick();
        a.findViewById(R.id.bt_save).performClick();
        Bitmap b = saved();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)));
        assertEquals(text, new QRCodeReader().decode(binary).getText());
    }
}
