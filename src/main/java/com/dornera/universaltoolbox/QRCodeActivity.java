package com.dornera.universaltoolbox;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.dornera.universaltoolbox.base.PictureBaseActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

import app.battery.ToastUtils;

/**
 * 二维码生成：把输入的文字编码成二维码图片
 */
public class QRCodeActivity extends PictureBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.bt_make).setOnClickListener(view -> make());
    }

    public void make() {
        String text = et_value.getText().toString();
        if (text.isEmpty()) {
            ToastUtils.show(this, getString(R.string.media_qr_empty));
            return;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 600, 600, hints);
            int w = matrix.getWidth(), h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            result = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
            iv_picture.setImageBitmap(result);
        } catch (WriterException | IllegalArgumentException e) {
            ToastUtils.show(this, getString(R.string.media_qr_failed));
        }
    }

    @Override
    public void save() {
        if (result == null) {
            make();
        }
        if (result != null) {
            super.save();
        }
    }
}
