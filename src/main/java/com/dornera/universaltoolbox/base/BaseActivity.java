package com.dornera.universaltoolbox.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

import app.mvp.base.WeakHolder;

/**
 * 主界面等的基类：子类在 setContentView（和 ButterKnife.bind）之后自己调用 initView、initData
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract void initView();

    public abstract void initData();

    public abstract WeakHolder createPresenter();

    /**
     * 渠道名：清单里的 UMENG_CHANNEL
     */
    public String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
