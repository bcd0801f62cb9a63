package com.dornera.universaltoolbox;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.dornera.universaltoolbox.base.PictureBaseActivity;

/**
 * 图片取色：点图片上的一点，显示那里的颜色 #RRGGBB
 */
public class PictureColorActivity extends PictureBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.bt_save).setVisibility(View.GONE);
        tv_info.setText(R.string.media_color_tip);
        iv_picture.setOnTouchListener((v, event) -> {
            if (picture == null || event.getAction() == MotionEvent.ACTION_CANCEL) {
                return false;
            }
            //把点到的位置换回图片上的像素坐标
            Drawable drawable = iv_picture.getDrawable();
            Matrix inverse = new Matrix();
            iv_picture.getImageMatrix().invert(inverse);
            float[] point = {event.getX() - iv_picture.getPaddingLeft(), event.getY() - iv_picture.getPaddingTop()};
            inverse.mapPoints(point);
            int x = (int) (point[0] * picture.getWidth() / drawable.getIntrinsicWidth());
            int y = (int) (point[1] * picture.getHeight() / drawable.getIntrinsicHeight());
            if (x >= 0 && y >= 0 && x < picture.getWidth() && y < picture.getHeight()) {
                showColor(picture.getPixel(x, y));
            }
            return true;
        });
    }

    public void showColor(int color) {
        tv_info.setText(String.format("#%06X", color & 0xFFFFFF));
        tv_info.setBackgroundColor(color | 0xFF000000);
        tv_info.setTextColor(PictureGreyActivity.grey(color) > 128 ? Color.BLACK : Color.WHITE);
    }
}
