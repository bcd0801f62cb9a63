package com.dornera.universaltoolbox;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.dornera.universaltoolbox.base.PictureBaseActivity;

/**
 * 图片转黑白：按亮度 0.299R + 0.587G + 0.114B 转成灰度图
 */
public class PictureGreyActivity extends PictureBaseActivity {

    @Override
    public Bitmap process(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int g = grey(pixels[i]);
            pixels[i] = Color.argb(Color.alpha(pixels[i]), g, g, g);
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /** 一个颜色的灰度值 0..255 */
    public static int grey(int color) {
        return (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
    }
}
