package com.dornera.universaltoolbox.activity.login;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.dornera.universaltoolbox.R;
import com.dornera.universaltoolbox.base.ToolBaseActivity;
import com.dornera.universaltoolbox.bean.MemberShipBean;
import com.pellalix.prd.sms.auth.PhoneAuthClient;

import app.battery.ToastUtils;
import app.login.callback.OneKeyLoginView;
import app.login.callback.SmsLoginView;
import app.store.WallPaperPrefs;
import countdown.CountdownTimer;
import login.MessageLoginPresenter;
import login.OneKeyLoginPresenter;

/**
 * 登录界面：本机号码一键登录，或手机号 + 短信验证码登录。
 * 登录成功后把用户信息存入 WallPaperPrefs，返回 RESULT_OK。
 */
public class OneKeyLoginActivity extends ToolBaseActivity implements OneKeyLoginView, SmsLoginView {

    public OneKeyLoginPresenter oneKeyLoginPresenter = new OneKeyLoginPresenter();
    public MessageLoginPresenter messageLoginPresenter = new MessageLoginPresenter();
    public CountdownTimer countdownTimer;
    public EditText etPhone;
    public EditText etCode;
    public Button btnSendCode;
    public String verifyToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_key_login);
        oneKeyLoginPresenter.set(this);
        messageLoginPresenter.set(this);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        btnSendCode = findViewById(R.id.btn_send_code);

        findViewById(R.id.btn_one_key_login).setOnClickListener(v ->
                PhoneAuthClient.getLoginToken(this, new PhoneAuthClient.Listener() {
                    @Override
                    public void onSuccess(String token) {
                        oneKeyLoginPresenter.startOneKeyLogin(OneKeyLoginActivity.this, token);
                    }

                    @Override
                    public void onFailed(String message) {
                        oneKeyLoginFailed(message);
                    }
                }));

        // 重发倒计时，会话按 key 保存，重新打开界面时接着计时
        countdownTimer = new CountdownTimer("sms_login");
        countdownTimer.setListener(new CountdownTimer.Listener() {
            @Override
            public void onTimeUpdater(long seconds) {
                btnSendCode.setEnabled(false);
                btnSendCode.setText(getString(R.string.login_resend_in, seconds));
            }

            @Override
            public void onTimerEnding() {
                btnSendCode.setEnabled(true);
                btnSendCode.setText(R.string.login_resend);
            }
        });
        if (countdownTimer.session != null) {
            btnSendCode.setEnabled(false);
            countdownTimer.start();
        }
        btnSendCode.setOnClickListener(v -> {
            String phone = etPhone.getText().toString().trim();
            if (phone.isEmpty()) {
                ToastUtils.show(this, getString(R.string.login_phone_hint));
                return;
            }
            PhoneAuthClient.sendVerifyCode(this, phone, new PhoneAuthClient.Listener() {
                @Override
                public void onSuccess(String token) {
                    verifyToken = token;
                    btnSendCode.setEnabled(false);
                    countdownTimer.start();
                }

                @Override
                public void onFailed(String message) {
                    ToastUtils.show(OneKeyLoginActivity.this, message);
                }
            });
        });

        findViewById(R.id.btn_sms_login).setOnClickListener(v ->
                messageLoginPresenter.startMessageLogin(this,
                        etPhone.getText().toString().trim(),
                        etCode.getText().toString().trim(),
                        verifyToken));
    }

    @Override
    protected void onDestroy() {
        countdownTimer.stop();
        oneKeyLoginPresenter.clear();
        messageLoginPresenter.clear();
        super.onDestroy();
    }

    // 参数依次是服务器返回的 token、userid、userName 和会员信息
    @Override
    public void oneKeyLoginSuccess(String token, String userId, String userName, MemberShipBean memberShip) {
        loginSuccess(token, userId, userName, memberShip);
    }

    @Override
    public void oneKeyLoginFailed(String errorMessage) {
        ToastUtils.show(this, errorMessage);
    }

    @Override
    public void messageSuccess(String token, String userId, String userName, MemberShipBean memberShip) {
        loginSuccess(token, userId, userName, memberShip);
    }

    @Override
    public void messageFailed(String errorMessage) {
        ToastUtils.show(this, errorMessage);
    }

    public void loginSuccess(String token, String userId, String userName, MemberShipBean memberShip) {
        WallPaperPrefs prefs = WallPaperPrefs.getInstance(this);
        prefs.setToken(token);
        prefs.setUserId(userId);
        prefs.setUserName(userName);
        if (memberShip != null) {
            prefs.setMemberShip(Boolean.TRUE.equals(memberShip.getIsMember()));
            prefs.setMemberType(memberShip.getMembershipType());
            prefs.setExpireTime(memberShip.getExpiryDate());
        }
        ToastUtils.show(this, getString(R.string.login_success));
        setResult(RESULT_OK);
        finish();
    }
}
