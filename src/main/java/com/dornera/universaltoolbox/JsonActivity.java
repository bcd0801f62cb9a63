package com.dornera.universaltoolbox;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.dornera.universaltoolbox.base.ToolBaseActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.Strictness;

import app.battery.ToastUtils;

/**
 * Json格式化：检查 JSON 文本并按缩进格式化
 */
public class JsonActivity extends ToolBaseActivity {
    public EditText input;
    public TextView result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_json);
        input = findViewById(R.id.input);
        result = findViewById(R.id.result);
        findViewById(R.id.format).setOnClickListener(v -> format());
    }

    public void format() {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            ToastUtils.show(this, "请输入JSON");
            return;
        }
        try {
            // 严格按 JSON 标准解析：不接受无引号的键、单引号和多余的逗号；null 成员照样输出
            Gson gson = new GsonBuilder().setStrictness(Strictness.STRICT).serializeNulls().setPrettyPrinting().disableHtmlEscaping().create();
            JsonElement json = gson.fromJson(text, JsonElement.class);
            if (!json.isJsonObject() && !json.isJsonArray()) {
                throw new JsonParseException("不是对象或数组");
            }
            result.setText(gson.toJson(json));
        } catch (JsonParseException e) {
            ToastUtils.show(this, "JSON格式错误：" + e.getMessage());
        }
    }
}
