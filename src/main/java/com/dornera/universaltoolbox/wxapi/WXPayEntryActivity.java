package com.dornera.universaltoolbox.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dornera.universaltoolbox.R;
import com.dornera.universaltoolbox.base.ToolBaseActivity;
import com.dornera.universaltoolbox.bean.BaseBean;
import com.dornera.universaltoolbox.bean.WeiXinPayMessageBean;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.api.ApiMessages;
import app.battery.ToastUtils;
import app.store.WallPaperPrefs;
import app.usercenter.MembershipPresenter;
import app.usercenter.callback.MembershipView;

/**
 * 开通会员：选套餐，经 MembershipPresenter 向服务器下单，再交给微信支付；
 * 支付成功时返回 PAY_SUCCESS_RESULT_CODE，“我的”页面再向服务器查询会员信息
 */
public class WXPayEntryActivity extends ToolBaseActivity implements IWXAPIEventHandler, MembershipView {
    public TextView tvVipState;
    public RadioGroup rgPlan;
    public IWXAPI api;
    public MembershipPresenter presenter = new MembershipPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_pay_entry);
        tvVipState = findViewById(R.id.tv_vip_state);
        rgPlan = findViewById(R.id.rg_plan);
        String[] plans = getResources().getStringArray(R.array.会员套餐);
        int[] prices = getResources().getIntArray(R.array.会员价格);
        for (int i = 0; i < plans.length; i++) {
            RadioButton button = new RadioButton(this);
            button.setId(i + 1);//会员类型 1、2、3
            button.setText(plans[i] + "  ¥" + prices[i] / 100);
            rgPlan.addView(button);
        }
        rgPlan.check(1);
        tvVipState.setText(WallPaperPrefs.getInstance(this).isMemberShip() ? getString(R.string.已是会员) : getString(R.string.vip_text));
        presenter.set(this);
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
        findViewById(R.id.btn_pay).setOnClickListener(v -> {
            int memberType = rgPlan.getCheckedRadioButtonId();
            //参数依次为金额（分）、商品描述、会员类型
            presenter.requestMembership(this, prices[memberType - 1], plans[memberType - 1], memberType);
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    //服务器下单成功，调起微信支付
    @Override
    public void membershipFinishedSuccess(BaseBean<WeiXinPayMessageBean> data) {
        WeiXinPayMessageBean message = data.getData();
        PayReq req = new PayReq();
        req.appId = message.getAppId();
        req.prepayId = message.getPrepayId();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = message.getNonceStr();
        req.timeStamp = String.valueOf(message.getTimestamp());
        req.sign = message.getSignature();
        api.registerApp(message.getAppId());
        if (!api.sendReq(req)) {
            ToastUtils.show(this, getString(R.string.支付未完成));
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            setResult(ApiMessages.PAY_SUCCESS_RESULT_CODE);
            finish();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            ToastUtils.show(this, getString(R.string.已取消支付));
        } else {
            ToastUtils.show(this, getString(R.string.支付未完成) + (resp.errStr == null ? "" : "：" + resp.errStr));
        }
    }

    @Override
    protected void onDestroy() {
        presenter.clear();
        super.onDestroy();
    }
}
