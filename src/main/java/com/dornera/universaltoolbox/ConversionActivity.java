package com.dornera.universaltoolbox;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.dornera.universaltoolbox.base.ToolBaseActivity;

import java.util.Locale;

import app.battery.ToastUtils;

/**
 * 进制转换：把所选进制（2、8、10、16）的数字换算成其它进制
 */
public class ConversionActivity extends ToolBaseActivity {
    public EditText input;
    public TextView result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversion);
        input = findViewById(R.id.input);
        result = findViewById(R.id.result);
        findViewById(R.id.bin).setOnClickListener(v -> convert(2));
        findViewById(R.id.oct).setOnClickListener(v -> convert(8));
        findViewById(R.id.dec).setOnClickListener(v -> convert(10));
        findViewById(R.id.hex).setOnClickListener(v -> convert(16));
    }

    public void convert(int radix) {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            ToastUtils.show(this, "请输入数字");
            return;
        }
        try {
            long n = Long.parseLong(text, radix);
            result.setText("二进制：" + Long.toString(n, 2)
                    + "\n八进制：" + Long.toString(n, 8)
                    + "\n十进制：" + n
                    + "\n十六进制：" + Long.toString(n, 16).toUpperCase(Locale.ROOT));
        } catch (NumberFormatException e) {
            ToastUtils.show(this, "不是有效的" + radix + "进制数");
        }
    }
}
