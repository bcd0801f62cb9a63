package com.dornera.universaltoolbox.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dornera.universaltoolbox.PrivacyActivity;
import com.dornera.universaltoolbox.R;
import com.dornera.universaltoolbox.base.ToolBaseActivity;

import app.battery.PrivacyPolicyDialog;
import app.store.WallPaperPrefs;

/**
 * 隐私设置：查看隐私政策；同意或撤回隐私授权（同意前应用启动时不初始化广告与统计 SDK）
 */
public class SecretSettingActivity extends ToolBaseActivity {
    public TextView tvPrivacyState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret_setting);
        tvPrivacyState = findViewById(R.id.tv_privacy_state);
        showState();
        findViewById(R.id.ll_privacy_policy).setOnClickListener(v -> openPrivacyPolicy());
        findViewById(R.id.ll_privacy_agreement).setOnClickListener(v -> new PrivacyPolicyDialog(this).build()
                .setTitle(getString(R.string.隐私授权))
                .appendLink(getString(R.string.隐私授权说明), view -> openPrivacyPolicy())
                .setPositiveButton(getString(R.string.同意), view -> setAgreed(true))
                .setNegativeButton(getString(R.string.撤回同意), view -> setAgreed(false))
                .show());
    }

    public void openPrivacyPolicy() {
        startActivity(new Intent(this, PrivacyActivity.class));
    }

    //isFirstInstall 为 true 表示还没有同意隐私政策，应用启动时不初始化广告与统计
    public void setAgreed(boolean agreed) {
        WallPaperPrefs.getInstance(this).setFirstInstall(!agreed);
        showState();
    }

    private void showState() {
        tvPrivacyState.setText(WallPaperPrefs.getInstance(this).isFirstInstall() ? R.string.未同意 : R.string.已同意);
    }
}
