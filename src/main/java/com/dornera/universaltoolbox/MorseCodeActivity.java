package com.dornera.universaltoolbox;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.dornera.universaltoolbox.base.ToolBaseActivity;

import java.util.Arrays;
import java.util.Locale;

import app.battery.ToastUtils;

/**
 * 摩斯电码：文本转摩斯电码（字符间用空格，单词间用 / ），或摩斯电码转回文本
 */
public class MorseCodeActivity extends ToolBaseActivity {
    public static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.,?'!/()&:;=+-_\"$@";
    public static final String[] CODES = {".-", "-...", "-.-.", "-..", ".", "..-.", "--.", "....", "..", ".---",
            "-.-", ".-..", "--", "-.", "---", ".--.", "--.-", ".-.", "...", "-", "..-", "...-", ".--", "-..-", "-.--",
            "--..", "-----", ".----", "..---", "...--", "....-", ".....", "-....", "--...", "---..", "----.",
            ".-.-.-", "--..--", "..--..", ".----.", "-.-.--", "-..-.", "-.--.", "-.--.-", ".-...", "---...", "-.-.-.",
            "-...-", ".-.-.", "-....-", "..--.-", ".-..-.", "...-..-", ".--.-."};
    public EditText input;
    public TextView result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_morse_code);
        input = findViewById(R.id.input);
        result = findViewById(R.id.result);
        findViewById(R.id.encode).setOnClickListener(v -> encode());
        findViewById(R.id.decode).setOnClickListener(v -> decode());
    }

    public void encode() {
        String text = input.getText().toString().trim().toUpperCase(Locale.ROOT);
        if (text.isEmpty()) {
            ToastUtils.show(this, "请输入内容");
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (String word : text.split("\\s+")) {
            if (sb.length() > 0) {
                sb.append(" / ");
            }
            for (int i = 0; i < word.length(); i++) {
                int index = LETTERS.indexOf(word.charAt(i));
                if (index < 0) {
                    ToastUtils.show(this, "不支持的字符：" + word.charAt(i));
                    return;
                }
                sb.append(i > 0 ? " " : "").append(CODES[index]);
            }
        }
        result.setText(sb);
    }

    public void decode() {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            ToastUtils.show(this, "请输入内容");
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (String code : text.split("\\s+")) {
            if (code.equals("/")) {
                sb.append(' ');
                continue;
            }
            int index = Arrays.asList(CODES).indexOf(code);
            if (index < 0) {
                ToastUtils.show(this, "不是有效的摩斯电码：" + code);
                return;
            }
            sb.append(LETTERS.charAt(index));
        }
        result.setText(sb);
    }
}
