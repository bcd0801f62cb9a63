package com.dornera.universaltoolbox;

import android.os.Bundle;

import com.dornera.universaltoolbox.base.ToolBaseActivity;

/**
 * 刻度尺：屏幕上的厘米、英寸刻度（RulerView）
 */
public class RulerActivity extends ToolBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ruler);
    }
}
