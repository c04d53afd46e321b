/*
 * Shows the store site in a WebView with scripts and DOM storage turned on. onCreate starts
 * StoreTicketRunnable on a background thread, keeps StoreHandler as handle, and registers
 * StoreLoginReceiver for the "dalvabex_action_login" broadcast. updateUI loads whatever refreshUrl
 * holds at that moment.
 */
package com.dalvabex.mywuxi.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.callback.HttpHelper;

/**
 * 商城页：已登录时带服务票据打开，页面要求登录时转到登录页，登录后回到原页面
 */
@SuppressLint("SetJavaScriptEnabled")
public class Store extends BaseActivity {
	WebView web_content;
	Context mContext;
	HttpHelper httpUtils;
	String tgt, st, refreshUrl, returnUrl;
	String runStoreUrl = "http://www.citystore.example/m";
	Handler handle = new StoreHandler(this);
	Runnable runnable = new StoreTicketRunnable(this);
	private BroadcastReceiver loginReceiver = new StoreLoginReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store);
		mContext = this;
		httpUtils = new HttpHelper(mContext);
		web_content = (WebView) findViewById(R.id.web_content);
		web_content.getSettings().setJavaScriptEnabled(true);
		web_content.getSettings().setDomStorageEnabled(true);
		web_content.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// A link to login.htm is not loaded. Instead, the current page is kept in
				// returnUrl, isother is set to "2", and Login opens over this screen. Other links
				// load in this same view. Returning true stops the WebView from handling either
				// case itself.
				if (url.contains("login.htm")) {
					returnUrl = view.getUrl();
					setBundleStringValue("isother", "2");
					newIntentWithoutFinish(mContext, Login.class);
				} else {
					view.loadUrl(url);
				}
				return true;
			}
		});
		web_content.setWebChromeClient(new StoreChromeClient(this));
		registerReceiver(loginReceiver, new IntentFilter("dalvabex_action_login"));
		new Thread(runnable).start();
	}

	@Override
	public void updateUI() {
		web_content.loadUrl(refreshUrl);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the registerReceiver call in onCreate, so the two must stay paired.
		unregisterReceiver(loginReceiver);
	}
}
