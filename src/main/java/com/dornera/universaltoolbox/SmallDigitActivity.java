package com.dornera.universaltoolbox;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.dornera.universaltoolbox.base.ToolBaseActivity;

import app.battery.ToastUtils;

/**
 * 数字转上下标：把数字（及 + - = ( )）换成 Unicode 上标和下标字符，其它字符不变
 */
public class SmallDigitActivity extends ToolBaseActivity {
    public static final String DIGITS = "0123456789+-=()";
    public static final String SUPERSCRIPT = "⁰¹²³⁴⁵⁶⁷⁸⁹⁺⁻⁼⁽⁾";
    public static final String SUBSCRIPT = "₀₁₂₃₄₅₆₇₈₉₊₋₌₍₎";
    public EditText input;
    public TextView result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_digit);
        input = findViewById(R.id.input);
        result = findViewById(R.id.result);
        findViewById(R.id.convert).setOnClickListener(v -> convert());
    }

    //把 text 里属于 from 的字符换成 to 里同位置的字符（迷你英文生成也用它）
    public static String map(String text, String from, String to) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            int index = from.indexOf(c);
            sb.append(index < 0 ? c : to.charAt(index));
        }
        return sb.toString();
    }

    public void convert() {
        String text = input.getText().toString();
        if (text.isEmpty()) {
            ToastUtils.show(this, "请输入内容");
            return;
        }
        result.setText("上标：" + map(text, DIGITS, SUPERSCRIPT) + "\n下标：" + map(text, DIGITS, SUBSCRIPT));
    }
}
