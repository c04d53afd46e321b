/*
 * Shows the community forum in a WebView with scripts turned on. onCreate starts BbsTicketRunnable
 * on a background thread, keeps BbsHandler as handle, and registers BbsLoginReceiver for
 * "dalvabex_action_login". updateUI loads whatever refreshUrl holds. runPageUrl starts as the
 * forum home, and webUrl_login is a prefix ending in url=.
 */
package com.dalvabex.mywuxi.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.callback.HttpHelper;

/**
 * 社区论坛（频道 306）：已登录时带服务票据打开
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebViewBBS extends BaseActivity {
	WebView web_content;
	Context mContext;
	HttpHelper httpUtils;
	String tgt, st, refreshUrl, returnUrl;
	String webUrl = "http://bbs.cityapp.example/forum.php";
	String webUrl_login = "http://bbs.cityapp.example/checklogincas.php?url=";
	/**
	 * Field initialisers run in order, so webUrl is already set when runPageUrl copies it.
	 */
	String runPageUrl = webUrl;
	Handler handle = new BbsHandler(this);
	Runnable runnable = new BbsTicketRunnable(this);
	private BroadcastReceiver loginReceiver = new BbsLoginReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_channel);
		mContext = this;
		httpUtils = new HttpHelper(mContext);
		((TextView) findViewById(R.id.tv_title)).setText(getBundleStringValue("title"));
		findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		web_content = (WebView) findViewById(R.id.web_content);
		web_content.getSettings().setJavaScriptEnabled(true);
		web_content.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// A link to logging.php is not loaded. Instead, the current page goes to
				// returnUrl, isother is set to "0", and Login opens. Other links stay in this
				// view, and returning true stops the WebView's own handling.
				if (url.contains("logging.php")) {
					returnUrl = view.getUrl();
					setBundleStringValue("isother", "0");
					newIntentWithoutFinish(mContext, Login.class);
				} else {
					view.loadUrl(url);
				}
				return true;
			}
		});
		web_content.setWebChromeClient(new BbsChromeClient(this));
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
		// Matches the registerReceiver call in onCreate.
		unregisterReceiver(loginReceiver);
	}
}
