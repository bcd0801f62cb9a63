package com.dornera.universaltoolbox;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dornera.universaltoolbox.base.PictureBaseActivity;

/**
 * 头像制作：从图片中间裁出正方形，或再裁成圆形（圆外透明）
 */
public class AvatarMakeActivity extends PictureBaseActivity {
    public RadioButton rb_round;

    @Override
    public int getLayoutId() {
        return R.layout.activity_avatar_make;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rb_round = findViewById(R.id.rb_round);
        RadioGroup shape = findViewById(R.id.rg_shape);
        shape.setOnCheckedChangeListener((group, checkedId) -> showResult());
    }

    @Override
    public Bitmap process(Bitmap src) {
        int side = Math.min(src.getWidth(), src.getHeight());
        Bitmap square = Bitmap.createBitmap(src, (src.getWidth() - side) / 2, (src.getHeight() - side) / 2, side, side);
        if (!rb_round.isChecked()) {
            return square;
        }
        Bitmap round = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(round);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(side / 2f, side / 2f, side / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(square, 0, 0, paint);
        return round;
    }
}
