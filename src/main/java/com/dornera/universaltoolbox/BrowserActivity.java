package com.dornera.universaltoolbox;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dornera.universaltoolbox.base.ToolBaseActivity;

import app.battery.ToastUtils;

/**
 * 内置浏览器：打开 Intent 里「网址」指向的网页，返回键先在网页历史里后退，没有历史再关闭
 */
public class BrowserActivity extends ToolBaseActivity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());//链接在本页面内打开
        String url = getIntent().getStringExtra("网址");
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(this, "网址为空");
            return;
        }
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
