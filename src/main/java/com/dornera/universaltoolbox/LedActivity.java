package com.dornera.universaltoolbox;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dornera.universaltoolbox.base.ToolBaseActivity;

/**
 * LED手机字幕：输入的文字全屏从右向左循环滚动，按返回键回到输入
 */
public class LedActivity extends ToolBaseActivity {
    public EditText input;
    public View inputLayout;
    public View screen;
    public TextView ledText;
    public ObjectAnimator animator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_led);
        input = findViewById(R.id.led_input);
        inputLayout = findViewById(R.id.led_input_layout);
        screen = findViewById(R.id.led_screen);
        ledText = findViewById(R.id.led_text);
        findViewById(R.id.led_start).setOnClickListener(v -> start());
    }

    public void start() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, R.string.请输入字幕内容, Toast.LENGTH_SHORT).show();
            return;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        toolbar.setVisibility(View.GONE);
        inputLayout.setVisibility(View.GONE);
        screen.setVisibility(View.VISIBLE);
        ledText.setText(text);
        // 文字多长 TextView 就多宽，从屏幕右边外滚到左边外
        ViewGroup.LayoutParams params = ledText.getLayoutParams();
        params.width = (int) ledText.getPaint().measureText(text) + 1;
        ledText.setLayoutParams(params);
        screen.post(() -> {
            int width = screen.getWidth();
            animator = ObjectAnimator.ofFloat(ledText, "translationX", width, -params.width);
            animator.setDuration((width + params.width) * 4L);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
        });
    }

    @Override
    public void onBackPressed() {
        if (screen.getVisibility() == View.VISIBLE) {
            if (animator != null) {
                animator.cancel();
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            toolbar.setVisibility(View.VISIBLE);
            inputLayout.setVisibility(View.VISIBLE);
            screen.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDestroy();
    }
}
