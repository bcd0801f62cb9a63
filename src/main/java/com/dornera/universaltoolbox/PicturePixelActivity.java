package com.dornera.universaltoolbox;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.dornera.universaltoolbox.base.PictureBaseActivity;

/**
 * 图片像素化：每个方块填上块内的平均颜色
 */
public class PicturePixelActivity extends PictureBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        et_value.setVisibility(View.VISIBLE);
        et_value.setHint(R.string.media_pixel_size);
        et_value.setText("10");
    }

    @Override
    public Bitmap process(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int size = Math.max(1, getValue(10));
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int y0 = 0; y0 < h; y0 += size) {
            for (int x0 = 0; x0 < w; x0 += size) {
                int x1 = Math.min(x0 + size, w), y1 = Math.min(y0 + size, h);
                long a = 0, r = 0, g = 0, b = 0;
                for (int y = y0; y < y1; y++) {
                    for (int x = x0; x < x1; x++) {
                        int c = pixels[y * w + x];
                        a += c >>> 24;
                        r += (c >> 16) & 0xFF;
                        g += (c >> 8) & 0xFF;
                        b += c & 0xFF;
                    }
                }
                int n = (x1 - x0) * (y1 - y0);
                int c = (int) (a / n) << 24 | (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
                for (int y = y0; y < y1; y++) {
                    for (int x = x0; x < x1; x++) {
                        pixels[y * w + x] = c;
                    }
                }
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
