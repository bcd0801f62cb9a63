package com.dornera.universaltoolbox;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.dornera.universaltoolbox.base.ToolBaseActivity;

import java.util.Random;

import app.battery.ToastUtils;

/**
 * 随机数生成：在最小值和最大值之间（含两端）生成若干个随机整数
 */
public class RandomActivity extends ToolBaseActivity {
    public final Random random = new Random();
    public EditText min;
    public EditText max;
    public EditText count;
    public TextView result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random);
        min = findViewById(R.id.min);
        max = findViewById(R.id.max);
        count = findViewById(R.id.count);
        result = findViewById(R.id.result);
        findViewById(R.id.generate).setOnClickListener(v -> generate());
    }

    public void generate() {
        long low;
        long high;
        int n;
        try {
            low = Integer.parseInt(min.getText().toString().trim());
            high = Integer.parseInt(max.getText().toString().trim());
            n = Integer.parseInt(count.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastUtils.show(this, "请输入最小值、最大值和个数");
            return;
        }
        if (low > high) {
            ToastUtils.show(this, "最小值不能大于最大值");
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(i > 0 ? " " : "").append(low + (long) (random.nextDouble() * (high - low + 1)));
        }
        result.setText(sb);
    }
}
