package com.dornera.universaltoolbox;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.dornera.universaltoolbox.base.ToolBaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.battery.ToastUtils;

/**
 * 做决定/转盘：从用户输入的选项里随机选出一个
 */
public class LuckyWheelActivity extends ToolBaseActivity {
    public final Random random = new Random();
    public EditText input;
    public TextView result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_wheel);
        input = findViewById(R.id.input);
        result = findViewById(R.id.result);
        findViewById(R.id.spin).setOnClickListener(v -> spin());
    }

    public void spin() {
        List<String> options = new ArrayList<>();
        for (String option : input.getText().toString().split("[\\s,，、]+")) {
            if (!option.isEmpty()) {
                options.add(option);
            }
        }
        if (options.isEmpty()) {
            ToastUtils.show(this, "请输入选项");
            return;
        }
        result.setText(options.get(random.nextInt(options.size())));
    }
}
