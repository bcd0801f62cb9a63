package com.dornera.universaltoolbox.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dornera.universaltoolbox.R;
import com.dornera.universaltoolbox.base.ToolBaseActivity;

import java.util.List;

import app.store.WallPaperPrefs;
import patternlock.PatternLockView;

/**
 * 打开加密的网址收藏前验证手势密码，通过后把 "url" 带回
 */
public class PatternCheckingActivity extends ToolBaseActivity implements PatternLockView.OnPatternListener {
    public TextView tvHint;
    public PatternLockView patternLockView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pattern);
        tvHint = findViewById(R.id.tv_hint);
        patternLockView = findViewById(R.id.pattern_lock_view);
        PatternLockerActivity.initPatternView(patternLockView, this);
        tvHint.setText(R.string.请绘制手势密码解锁);
    }

    @Override
    public void onComplete(PatternLockView view, List<Integer> pattern) {
        view.clearPattern();
        if (PatternLockerActivity.toKey(pattern).equals(WallPaperPrefs.getInstance(this).getWebSiteGesturePwdKey())) {
            Intent data = new Intent();
            data.putExtra("url", getIntent().getStringExtra("url"));
            setResult(RESULT_OK, data);
            finish();
        } else {
            tvHint.setText(R.string.手势密码错误);
        }
    }
}
