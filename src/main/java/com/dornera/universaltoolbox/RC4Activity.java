package com.dornera.universaltoolbox;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.dornera.universaltoolbox.base.ToolBaseActivity;

import java.nio.charset.StandardCharsets;

import app.battery.ToastUtils;

/**
 * RC4加解密：用密钥加密文本，密文以十六进制显示；解密时输入同样的十六进制密文
 */
public class RC4Activity extends ToolBaseActivity {
    public EditText input;
    public EditText key;
    public TextView result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rc4);
        input = findViewById(R.id.input);
        key = findViewById(R.id.key);
        result = findViewById(R.id.result);
        findViewById(R.id.encrypt).setOnClickListener(v -> encrypt());
        findViewById(R.id.decrypt).setOnClickListener(v -> decrypt());
    }

    //RC4 流密码：加密和解密是同一运算
    public static byte[] rc4(byte[] key, byte[] data) {
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) {
            s[i] = i;
        }
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + s[i] + (key[i % key.length] & 0xff)) & 0xff;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
        }
        byte[] out = new byte[data.length];
        for (int k = 0, i = 0, j = 0; k < data.length; k++) {
            i = (i + 1) & 0xff;
            j = (j + s[i]) & 0xff;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
            out[k] = (byte) (data[k] ^ s[(s[i] + s[j]) & 0xff]);
        }
        return out;
    }

    //检查输入，返回密钥字节，不合要求时提示并返回 null
    public byte[] checkInput(String text) {
        if (text.isEmpty()) {
            ToastUtils.show(this, "请输入内容");
            return null;
        }
        if (key.getText().toString().isEmpty()) {
            ToastUtils.show(this, "请输入密钥");
            return null;
        }
        return key.getText().toString().getBytes(StandardCharsets.UTF_8);
    }

    public void encrypt() {
        String text = input.getText().toString();
        byte[] k = checkInput(text);
        if (k == null) {
            return;
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : rc4(k, text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02X", b & 0xff));
        }
        result.setText(hex);
    }

    public void decrypt() {
        String text = input.getText().toString().replaceAll("\\s", "");
        byte[] k = checkInput(text);
        if (k == null) {
            return;
        }
        if (text.length() % 2 != 0 || !text.matches("[0-9A-Fa-f]*")) {
            ToastUtils.show(this, "密文应为十六进制");
            return;
        }
        byte[] data = new byte[text.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(text.substring(i * 2, i * 2 + 2), 16);
        }
        result.setText(new String(rc4(k, data), StandardCharsets.UTF_8));
    }
}
