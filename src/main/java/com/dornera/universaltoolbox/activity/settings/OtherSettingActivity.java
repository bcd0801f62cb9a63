package com.dornera.universaltoolbox.activity.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dornera.universaltoolbox.R;
import com.dornera.universaltoolbox.base.ToolBaseActivity;

import app.store.WallPaperPrefs;

/**
 * 其他设置：显示当前账号，退出登录时清掉用户 id 和 token，并把 RESULT_OK 交回“我的”页面
 */
public class OtherSettingActivity extends ToolBaseActivity {
    public TextView tvAccount;
    public Button btnLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_setting);
        tvAccount = findViewById(R.id.tv_account);
        btnLogout = findViewById(R.id.btn_logout);
        WallPaperPrefs prefs = WallPaperPrefs.getInstance(this);
        if (TextUtils.isEmpty(prefs.getUserId()) || TextUtils.isEmpty(prefs.getToken())) {
            tvAccount.setText("未登陆");
            btnLogout.setVisibility(View.GONE);
        } else {
            tvAccount.setText(prefs.getUserName());
        }
        btnLogout.setOnClickListener(v -> logout());
    }

    public void logout() {
        WallPaperPrefs prefs = WallPaperPrefs.getInstance(this);
        prefs.setUserId("");
        prefs.setToken("");
        setResult(RESULT_OK);
        finish();
    }
}
