package com.dornera.universaltoolbox;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.dornera.universaltoolbox.base.ToolBaseActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import app.battery.ToastUtils;

/**
 * UTF-8转码：文本转为 UTF-8 的 %XX 转义形式（如 中 → %E4%B8%AD），或转回文本
 */
public class Utf8Activity extends ToolBaseActivity {
    public EditText input;
    public TextView result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utf8);
        input = findViewById(R.id.input);
        result = findViewById(R.id.result);
        findViewById(R.id.encode).setOnClickListener(v -> convert(true));
        findViewById(R.id.decode).setOnClickListener(v -> convert(false));
    }

    public void convert(boolean encode) {
        String text = input.getText().toString();
        if (text.isEmpty()) {
            ToastUtils.show(this, "请输入内容");
            return;
        }
        try {
            result.setText(encode ? URLEncoder.encode(text, "UTF-8") : URLDecoder.decode(text, "UTF-8"));
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            ToastUtils.show(this, "不是有效的UTF-8转义");
        }
    }
}
