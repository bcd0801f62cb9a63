package com.dornera.universaltoolbox.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dornera.universaltoolbox.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 工具界面的公共基类：布局里 include 了 tool_toolbar，
 * 标题栏显示工具名（清单里的 label），带返回箭头，与 ToolsActivity 的做法相同。
 */
public abstract class ToolBaseActivity extends AppCompatActivity {
    public Toolbar toolbar;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getTitle());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//设置返回箭头
        getSupportActionBar().setHomeButtonEnabled(true);//设置箭头可以点击
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }
}
