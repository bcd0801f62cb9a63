package com.dornera.universaltoolbox;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;

import com.dornera.universaltoolbox.base.PictureBaseActivity;

import app.battery.ToastUtils;

/**
 * 纯色图制作：按输入的颜色和宽高生成一张纯色图并保存
 */
public class ColorPictureActivity extends PictureBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_color_picture;
    }

    @Override
    public void save() {
        EditText color = findViewById(R.id.et_color);
        EditText width = findViewById(R.id.et_width);
        EditText height = findViewById(R.id.et_height);
        try {
            int c = Color.parseColor(color.getText().toString().trim());
            int w = Integer.parseInt(width.getText().toString().trim());
            int h = Integer.parseInt(height.getText().toString().trim());
            result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            result.eraseColor(c);
        } catch (IllegalArgumentException e) {
            ToastUtils.show(this, getString(R.string.media_color_size_error));
            return;
        }
        iv_picture.setImageBitmap(result);
        saveBitmap(result, newFile(".png"), Bitmap.CompressFormat.PNG, 100);
    }
}
