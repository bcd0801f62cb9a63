package com.dornera.universaltoolbox;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import com.dornera.universaltoolbox.base.PictureBaseActivity;

import app.battery.ToastUtils;

/**
 * 隐藏图制作（幻影坦克）：白底上显示表图，黑底上显示里图。
 * 表图灰度提亮到 128..255 为 a，里图灰度压暗到 0..127 为 b，
 * 结果透明度 alpha = 255 - (a - b)，灰度 b * 255 / alpha：
 * 叠在白底上得 a，叠在黑底上得 b。
 */
public class PictureHideActivity extends PictureBaseActivity {
    public static final int REQUEST_PICK_INNER = 2;
    public Bitmap inner;//里图
    public boolean dark;

    @Override
    public int getLayoutId() {
        return R.layout.activity_picture_hide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.bt_pick_inner).setOnClickListener(view -> pick(getPickType(), REQUEST_PICK_INNER));
        //点图片切换白底/黑底预览
        iv_picture.setOnClickListener(view -> {
            dark = !dark;
            iv_picture.setBackgroundColor(dark ? Color.BLACK : Color.WHITE);
        });
    }

    @Override
    public void onPicked(int requestCode, Uri uri) {
        if (requestCode == REQUEST_PICK_INNER) {
            inner = loadBitmap(uri);
            showResult();
        } else {
            super.onPicked(requestCode, uri);
        }
    }

    @Override
    public Bitmap process(Bitmap src) {
        if (inner == null) {
            return src;
        }
        int w = src.getWidth(), h = src.getHeight();
        int[] top = new int[w * h];
        int[] bottom = new int[w * h];
        src.getPixels(top, 0, w, 0, 0, w, h);
        Bitmap.createScaledBitmap(inner, w, h, true).getPixels(bottom, 0, w, 0, 0, w, h);
        for (int i = 0; i < top.length; i++) {
            int a = PictureGreyActivity.grey(top[i]) / 2 + 128;
            int b = PictureGreyActivity.grey(bottom[i]) / 2;
            int alpha = 255 - a + b;
            int grey = alpha == 0 ? 0 : Math.min(255, b * 255 / alpha);
            top[i] = Color.argb(alpha, grey, grey, grey);
        }
        return Bitmap.createBitmap(top, w, h, Bitmap.Config.ARGB_8888);
    }

    @Override
    public void save() {
        if (picture == null || inner == null) {
            ToastUtils.show(this, getString(R.string.media_hide_tip));
            return;
        }
        super.save();
    }
}
