/*
 * Shows a web page in a WebView whose address comes from the launch extras under "url", with zoom,
 * JavaScript and DOM storage turned on. The inner client shows a progress dialog whenever a page
 * starts loading and cancels it when the page finishes. The Back key first dismisses that dialog,
 * then steps back through the page history, and only then closes the activity. updateUI reloads
 * the same address.
 */
package com.dalvabex.mywuxi.food.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;

/**
 * @description: 广告详情页
 */
public class AdWebView extends BaseActivity {
    private WebView webView;
    private String url;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_activity_adwebview);
        context = this;

        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView = (WebView) findViewById(R.id.web_content);
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The address is kept in a field so that updateUI can load it again later.
        url = getBundleStringValue("url");
        webView.loadUrl(url);
        webView.setWebViewClient(new AdWebViewClient());
    }

    public class AdWebViewClient extends WebViewClient {

        public boolean loadUrlInView(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Every page start shows the dialog again, including pages reached by going back in
            // the history; onPageFinished cancels it.
            showProgressDialog(context, "", "加载中...");
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            cancelProgressDialog();
            super.onPageFinished(view, url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the dialog is showing, any key dismisses it, not only Back, and the key is
        // reported as handled.
        if (progressDialog != null && progressDialog.isShowing()) {
            cancelProgressDialog();
        } else if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        } else {
            // Keys other than Back, such as the volume keys, keep their usual handling.
            return super.onKeyDown(keyCode, event);
        }
        // Returning true marks the key as consumed, so the base class does not also act on it.
        return true;
    }

    @Override
    public void updateUI() {
        // Reloads the address first read in initWebView, not the page currently shown.
        webView.loadUrl(url);
    }
}
