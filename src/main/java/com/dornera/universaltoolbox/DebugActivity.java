package com.dornera.universaltoolbox;

import android.os.Bundle;
import android.widget.TextView;

import com.dornera.universaltoolbox.base.ToolBaseActivity;

/**
 * 崩溃后显示异常堆栈（Application 的异常处理器传入 extra "error"）
 */
public class DebugActivity extends ToolBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug);
        TextView tvError = findViewById(R.id.tv_error);
        tvError.setText(getIntent().getStringExtra("error"));
    }
}
