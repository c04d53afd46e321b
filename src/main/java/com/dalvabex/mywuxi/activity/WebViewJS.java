/*
 * Opens the shared web-channel layout with scripts enabled on its WebView and the back button
 * handled by JsBackListener. onCreate sets no title, client or URL.
 */
package com.dalvabex.mywuxi.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;

/**
 * 可运行脚本的网页
 */
public class WebViewJS extends BaseActivity {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_channel);
        findViewById(R.id.img_back).setOnClickListener(new JsBackListener(this));
        ((WebView) findViewById(R.id.web_content)).getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void updateUI() {
    }
}
