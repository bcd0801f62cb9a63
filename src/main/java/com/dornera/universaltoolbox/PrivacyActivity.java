/*
 * Shows the privacy policy page in a WebView under a toolbar with a back arrow. onCreate inflates
 * the layout, binds the toolbar through ButterKnife, then calls initView and then initData.
 * initView looks up the WebView field that initData configures and loads, so swapping the two
 * calls would leave that field null. onDestroy detaches and destroys the WebView before the
 * activity itself is destroyed.
 */
package com.dornera.universaltoolbox;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.dornera.universaltoolbox.base.BaseActivity;

import app.mvp.base.WeakHolder;

public class PrivacyActivity extends BaseActivity {
    public String PRIVACY_URL = "";
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    private WebView wvPrivacy;

    @Override
    public void initData() {
        wvPrivacy.setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient keeps links the user taps inside this WebView instead of handing
        // them to another app.
        wvPrivacy.setWebViewClient(new WebViewClient());
        wvPrivacy.loadUrl(getString(R.string.privacy_url));
        WebSettings settings = wvPrivacy.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setAllowFileAccess(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Network images are blocked, so the page shows its text without downloading any remote
        // pictures.
        settings.setBlockNetworkImage(true);
    }

    @Override
    public WeakHolder createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .init();
        toolbar.setTitle(getString(R.string.privacy_policy));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Sends the toolbar arrow to onBackPressed, so it acts the same as the system back key.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        // This view is looked up here rather than bound by ButterKnife, which is why initView has
        // to run before initData.
        wvPrivacy = findViewById(R.id.wv_privacy_policy);//初始化wvPrivacy
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        // Binding has to come before initView, because initView reads the toolbar field that this
        // call fills.
        ButterKnife.bind(this);
        initView();
        initData();
    }
    @Override
    public void onDestroy() {
        //释放WebView使用的内存
        if (wvPrivacy != null) {
            // The WebView is removed from its parent first, so the view hierarchy no longer holds
            // it when destroy() is called. Loading is stopped and the history cleared before that,
            // and super.onDestroy runs last.
            ViewParent parent = wvPrivacy.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(wvPrivacy);
            }
            wvPrivacy.stopLoading();
            wvPrivacy.getSettings().setJavaScriptEnabled(false);
            wvPrivacy.clearHistory();
            wvPrivacy.clearView();
            wvPrivacy.removeAllViews();
            wvPrivacy.destroy();
        }
        super.onDestroy();
    }
}
