package com.dornera.universaltoolbox;

import android.os.Bundle;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

import com.dornera.universaltoolbox.base.ToolBaseActivity;

import java.nio.charset.StandardCharsets;

import app.battery.ToastUtils;

/**
 * Base64加解密：文本按 UTF-8 编码为 Base64，或把 Base64 解码回文本
 */
public class Base64Activity extends ToolBaseActivity {
    public EditText input;
    public TextView result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base64);
        input = findViewById(R.id.input);
        result = findViewById(R.id.result);
        findViewById(R.id.encode).setOnClickListener(v -> encode());
        findViewById(R.id.decode).setOnClickListener(v -> decode());
    }

    public void encode() {
        String text = input.getText().toString();
        if (text.isEmpty()) {
            ToastUtils.show(this, "请输入内容");
            return;
        }
        result.setText(Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
    }

    public void decode() {
        String text = input.getText().toString().replaceAll("\\s", "");
        if (text.isEmpty()) {
            ToastUtils.show(this, "请输入内容");
            return;
        }
        try {
            //系统解码器会跳过字母表以外的字符，先自己检查
            if (!text.matches("[A-Za-z0-9+/]*={0,2}")) {
                throw new IllegalArgumentException();
            }
            result.setText(new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            ToastUtils.show(this, "不是有效的Base64");
        }
    }
}
