package com.dornera.universaltoolbox;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import com.dornera.universaltoolbox.base.PictureBaseActivity;

/**
 * 图片水印：在右下角写上一行半透明文字
 */
public class PictureWaterActivity extends PictureBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        et_value.setVisibility(View.VISIBLE);
        et_value.setHint(R.string.media_watermark_text);
        et_value.setText(R.string.app_name);
    }

    @Override
    public Bitmap process(Bitmap src) {
        Bitmap out = src.copy(Bitmap.Config.ARGB_8888, true);
        String text = et_value.getText().toString();
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(Math.max(12, out.getWidth() / 16f));
        paint.setColor(Color.argb(180, 255, 255, 255));
        paint.setShadowLayer(2, 1, 1, Color.argb(180, 0, 0, 0));
        paint.setTextAlign(Paint.Align.RIGHT);
        float margin = paint.getTextSize() / 2;
        canvas.drawText(text, out.getWidth() - margin, out.getHeight() - margin, paint);
        return out;
    }
}
