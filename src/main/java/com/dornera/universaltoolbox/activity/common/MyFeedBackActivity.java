package com.dornera.universaltoolbox.activity.common;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.dornera.universaltoolbox.R;
import com.dornera.universaltoolbox.base.ToolBaseActivity;

import app.battery.ToastUtils;
import app.usercenter.FeedbackPresenter;
import app.usercenter.callback.FeedbackView;

/**
 * 意见反馈：把内容、联系邮箱和机型经 FeedbackPresenter 发给服务器
 */
public class MyFeedBackActivity extends ToolBaseActivity implements FeedbackView {
    public EditText etContent;
    public EditText etEmail;
    public FeedbackPresenter presenter = new FeedbackPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_feedback);
        etContent = findViewById(R.id.et_content);
        etEmail = findViewById(R.id.et_email);
        presenter.set(this);
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    public void submit() {
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(this, getString(R.string.请输入反馈内容));
            return;
        }
        String device = Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
        presenter.requestFeedback(this, device, content, etEmail.getText().toString().trim());
    }

    @Override
    public void FeedBackFinishedSuccess() {
        ToastUtils.show(this, getString(R.string.fangkui));
        finish();
    }

    @Override
    public void FeedBackFinishedFailed(String errorMessage) {
        ToastUtils.show(this, errorMessage);
    }

    @Override
    protected void onDestroy() {
        presenter.clear();
        super.onDestroy();
    }
}
