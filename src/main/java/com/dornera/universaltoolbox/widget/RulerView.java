package com.dornera.universaltoolbox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 刻度尺 View：按屏幕的 xdpi 换算实际长度，上边是厘米刻度（每格 1 毫米），下边是英寸刻度（每格 1/8 英寸）
 */
public class RulerView extends View {
    public final float pxPerInch;
    public final float pxPerCm;
    public final float unit;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pxPerInch = getResources().getDisplayMetrics().xdpi;
        pxPerCm = pxPerInch / 2.54f;
        unit = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(1);
        paint.setTextSize(14 * unit);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 厘米：整厘米长刻度并标数字，半厘米中刻度
        for (int mm = 0; mm * pxPerCm / 10 <= getWidth(); mm++) {
            float x = mm * pxPerCm / 10;
            float len = (mm % 10 == 0 ? 30 : mm % 5 == 0 ? 22 : 14) * unit;
            canvas.drawLine(x, 0, x, len, paint);
            if (mm % 10 == 0) {
                canvas.drawText(String.valueOf(mm / 10), x + 2 * unit, len + 14 * unit, paint);
            }
        }
        canvas.drawText("cm", getWidth() / 2f, 70 * unit, paint);
        // 英寸：整英寸长刻度并标数字，1/2、1/4、1/8 英寸依次变短
        float bottom = getHeight();
        for (int i = 0; i * pxPerInch / 8 <= getWidth(); i++) {
            float x = i * pxPerInch / 8;
            float len = (i % 8 == 0 ? 30 : i % 4 == 0 ? 24 : i % 2 == 0 ? 18 : 12) * unit;
            canvas.drawLine(x, bottom, x, bottom - len, paint);
            if (i % 8 == 0) {
                canvas.drawText(String.valueOf(i / 8), x + 2 * unit, bottom - len - 4 * unit, paint);
            }
        }
        canvas.drawText("inch", getWidth() / 2f, bottom - 60 * unit, paint);
    }
}
