package com.dornera.universaltoolbox;

import android.os.Bundle;

import com.dornera.universaltoolbox.base.ToolBaseActivity;

/**
 * 需要外部网络服务（代码里没有写明是哪个服务）的工具：只有带标题和返回箭头的界面
 */
public abstract class OutsideServiceActivity extends ToolBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_title);
    }
}
