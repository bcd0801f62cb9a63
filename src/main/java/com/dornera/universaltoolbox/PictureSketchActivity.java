package com.dornera.universaltoolbox;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.dornera.universaltoolbox.base.PictureBaseActivity;

/**
 * 图片转素描图：灰度，反相，模糊反相图，再与灰度图做颜色减淡
 */
public class PictureSketchActivity extends PictureBaseActivity {

    @Override
    public Bitmap process(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] grey = new int[pixels.length];
        int[] inverted = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            grey[i] = PictureGreyActivity.grey(pixels[i]);
            int v = 255 - grey[i];
            inverted[i] = Color.rgb(v, v, v);
        }
        PictureBlurActivity.blur(inverted, w, h, Math.max(1, Math.min(w, h) / 50));
        for (int i = 0; i < pixels.length; i++) {
            int b = inverted[i] & 0xFF;
            //颜色减淡: 灰度 * 255 / (255 - 模糊后的反相)
            int v = b >= 255 ? 255 : Math.min(255, grey[i] * 255 / (255 - b));
            pixels[i] = Color.rgb(v, v, v);
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
