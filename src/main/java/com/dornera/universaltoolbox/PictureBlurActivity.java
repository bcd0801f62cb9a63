package com.dornera.universaltoolbox;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.dornera.universaltoolbox.base.PictureBaseActivity;

/**
 * 毛玻璃图片生成：横竖两向的盒式模糊，做三遍近似高斯模糊
 */
public class PictureBlurActivity extends PictureBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        et_value.setVisibility(View.VISIBLE);
        et_value.setHint(R.string.media_blur_radius);
        et_value.setText("10");
    }

    @Override
    public Bitmap process(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        blur(pixels, w, h, Math.max(1, Math.min(getValue(10), 50)));
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /** 就地模糊 ARGB 像素 */
    public static void blur(int[] pixels, int w, int h, int radius) {
        int[] temp = new int[pixels.length];
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, temp, w, h, radius, 1, w);//横向
            boxBlur(temp, pixels, h, w, radius, w, 1);//纵向
        }
    }

    /**
     * 一个方向的盒式模糊：lines 行，每行 len 个点，点距 step，行距 lineStep；
     * 窗口 [i-radius, i+radius]，越界的点取边上的点
     */
    private static void boxBlur(int[] in, int[] out, int len, int lines, int radius, int step, int lineStep) {
        int size = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int c = in[base + Math.min(Math.max(i, 0), len - 1) * step];
                a += c >>> 24;
                r += (c >> 16) & 0xFF;
                g += (c >> 8) & 0xFF;
                b += c & 0xFF;
            }
            for (int i = 0; i < len; i++) {
                out[base + i * step] = (a / size) << 24 | (r / size) << 16 | (g / size) << 8 | (b / size);
                int cOut = in[base + Math.max(i - radius, 0) * step];
                int cIn = in[base + Math.min(i + radius + 1, len - 1) * step];
                a += (cIn >>> 24) - (cOut >>> 24);
                r += ((cIn >> 16) & 0xFF) - ((cOut >> 16) & 0xFF);
                g += ((cIn >> 8) & 0xFF) - ((cOut >> 8) & 0xFF);
                b += (cIn & 0xFF) - (cOut & 0xFF);
            }
        }
    }
}
