package com.dornera.universaltoolbox;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.dornera.universaltoolbox.base.PictureBaseActivity;

import java.io.File;

/**
 * 九宫格切图：取图片中间的正方形，切成 3×3 九张，预览时九张之间留白
 */
public class PictureNineActivity extends PictureBaseActivity {

    /** 九张小图，按行排列 */
    public static Bitmap[] cut(Bitmap src) {
        int tile = Math.max(1, Math.min(src.getWidth(), src.getHeight()) / 3);
        int x0 = (src.getWidth() - tile * 3) / 2, y0 = (src.getHeight() - tile * 3) / 2;
        Bitmap[] tiles = new Bitmap[9];
        for (int i = 0; i < 9; i++) {
            tiles[i] = Bitmap.createBitmap(src, x0 + i % 3 * tile, y0 + i / 3 * tile, tile, tile);
        }
        return tiles;
    }

    @Override
    public Bitmap process(Bitmap src) {
        Bitmap[] tiles = cut(src);
        int tile = tiles[0].getWidth(), gap = Math.max(2, tile / 30);
        Bitmap preview = Bitmap.createBitmap(tile * 3 + gap * 2, tile * 3 + gap * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(preview);
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < 9; i++) {
            canvas.drawBitmap(tiles[i], i % 3 * (tile + gap), i / 3 * (tile + gap), null);
        }
        return preview;
    }

    @Override
    public void save() {
        if (picture == null) {
            super.save();
            return;
        }
        Bitmap[] tiles = cut(picture);
        File[] files = new File[9];
        for (int i = 0; i < 9; i++) {
            files[i] = newFile("-" + (i + 1) + ".png");
            if (!writeBitmap(tiles[i], files[i], Bitmap.CompressFormat.PNG, 100)) {
                return;
            }
        }
        saved(files);
    }
}
