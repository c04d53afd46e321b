/*
 * Opens a channel's page, taken from the bundle's "web_url", in an in-app WebView with scripts
 * turned on and a title taken from "title".
 */
package com.dalvabex.mywuxi.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;

/**
 * 页面频道（类型 4）：在本页打开频道的 web_url
 */
public class WebViewChannel extends BaseActivity {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_channel);
        ((TextView) findViewById(R.id.tv_title)).setText(getBundleStringValue("title"));
        findViewById(R.id.img_back).setOnClickListener(new ChannelBackListener(this));
        WebView webView = (WebView) findViewById(R.id.web_content);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        // The address is used as given; nothing here checks or rewrites it.
        webView.loadUrl(getBundleStringValue("web_url"));
    }

    @Override
    public void updateUI() {
    }
}
