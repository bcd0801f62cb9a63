package com.dornera.universaltoolbox;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.LinearLayout;

import com.dornera.universaltoolbox.base.PictureBaseActivity;

/**
 * 图片文字化：把图片按格子取平均亮度，越暗用越"重"的字符，得到字符画
 */
public class PictureTextActivity extends PictureBaseActivity {
    public static final String CHARS = "@%#*+=-:. ";//由暗到亮
    public String text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        et_value.setVisibility(View.VISIBLE);
        et_value.setHint(R.string.media_text_columns);
        et_value.setText("60");
        tv_info.setTypeface(Typeface.MONOSPACE);
        tv_info.setTextSize(6);
        tv_info.setMovementMethod(new ScrollingMovementMethod());
        tv_info.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** 每行 columns 个字符；字符高约为宽的两倍，所以一格高是宽的两倍 */
    public static String toText(Bitmap src, int columns) {
        int w = src.getWidth(), h = src.getHeight();
        columns = Math.max(1, Math.min(columns, w));
        float cell = (float) w / columns;
        int rows = Math.max(1, (int) (h / (cell * 2)));
        StringBuilder sb = new StringBuilder();
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < columns; col++) {
                int x0 = (int) (col * cell), x1 = Math.max(x0 + 1, (int) ((col + 1) * cell));
                int y0 = row * h / rows, y1 = Math.max(y0 + 1, (row + 1) * h / rows);
                long sum = 0;
                for (int y = y0; y < y1; y++) {
                    for (int x = x0; x < x1; x++) {
                        sum += PictureGreyActivity.grey(src.getPixel(x, y));
                    }
                }
                int grey = (int) (sum / ((long) (x1 - x0) * (y1 - y0)));
                sb.append(CHARS.charAt(grey * (CHARS.length() - 1) / 255));
            }
            sb.append('\n');
        }
        return sb.toString();
    }

    @Override
    public Bitmap process(Bitmap src) {
        text = toText(src, getValue(60));
        tv_info.setText(text);
        return null;
    }

    @Override
    public void save() {
        showResult();
        if (text == null) {
            super.save();
            return;
        }
        saveBytes(text.getBytes(), newFile(".txt"));
    }
}
