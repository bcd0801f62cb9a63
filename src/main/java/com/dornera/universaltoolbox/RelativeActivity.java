package com.dornera.universaltoolbox;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.dornera.universaltoolbox.base.ToolBaseActivity;

import java.util.HashMap;

import app.battery.ToastUtils;

/**
 * 亲戚称呼计算：按「爸爸的妈妈」这样的关系链，从「我」开始逐步查规则表（R.array.亲戚称呼规则）得出称呼
 */
public class RelativeActivity extends ToolBaseActivity {
    public final HashMap<String, String> rules = new HashMap<>();
    public EditText input;
    public TextView result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relative);
        //每项为「称呼:关系=新称呼,…」
        for (String line : getResources().getStringArray(R.array.亲戚称呼规则)) {
            String[] parts = line.split(":");
            for (String rule : parts[1].split(",")) {
                String[] pair = rule.split("=");
                rules.put(parts[0] + "的" + pair[0], pair[1]);
            }
        }
        input = findViewById(R.id.input);
        result = findViewById(R.id.result);
        findViewById(R.id.calculate).setOnClickListener(v -> calculate());
    }

    public void calculate() {
        String text = input.getText().toString().trim().replaceFirst("^我的", "");
        if (text.isEmpty()) {
            ToastUtils.show(this, "请输入关系");
            return;
        }
        String title = "我";
        for (String relation : text.split("的", -1)) {
            title = rules.get(title + "的" + relation);
            if (title == null) {
                ToastUtils.show(this, "暂不支持这个关系");
                return;
            }
        }
        result.setText(title);
    }
}
