package com.dornera.universaltoolbox;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dornera.universaltoolbox.base.ToolBaseActivity;

/**
 * 屏幕坏点检测：全屏依次显示纯色，点击切换下一种颜色，全部显示完回到开始
 */
public class ScreenActivity extends ToolBaseActivity {
    public static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK, Color.GRAY};
    public TextView colorView;
    public int index = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen);
        colorView = findViewById(R.id.screen_color);
        colorView.setOnClickListener(v -> nextColor());
    }

    public void nextColor() {
        index++;
        if (index == COLORS.length) {
            // 显示完一轮，回到说明界面
            index = -1;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            toolbar.setVisibility(View.VISIBLE);
            colorView.setBackgroundColor(Color.WHITE);
            colorView.setText(R.string.点击屏幕切换颜色);
            return;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        toolbar.setVisibility(View.GONE);
        colorView.setText("");
        colorView.setBackgroundColor(COLORS[index]);
    }
}
