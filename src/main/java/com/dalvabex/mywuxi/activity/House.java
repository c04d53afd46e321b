/*
 * Shows a mobile web portal page in a WebView with JavaScript and DOM storage turned on.
 * MyWebViewClient keeps every followed link inside the same view and wraps each page load in the
 * shared progress dialog. The back key first dismisses that dialog, then walks the WebView
 * history, and at the first page asks for a second press before clearing preferences and exiting.
 */
package com.dalvabex.mywuxi.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalvabex.mywuxi.ActivityStack;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.codes.PrefUtils;

@SuppressLint("SetJavaScriptEnabled")
public class House extends BaseActivity {
	private WebView web_content;
	private Context mContext;
	/**
	 * Time of the last "press again" prompt; starting at 0 means the first back press only
	 * prompts.
	 */
	private long exitTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.house_activitylayout);
		mContext = this;
		initView();
	}

	private void initView() {
		web_content = (WebView) findViewById(R.id.web_content);
		WebSettings settings = web_content.getSettings();
		settings.setSupportZoom(true);
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		web_content.loadUrl("http://www.portal.example/house/Mobmain/main.html ");
		web_content.setWebViewClient(new MyWebViewClient());
	}

	// webview监听的重写
	public class MyWebViewClient extends WebViewClient {
		/**
		 * Loading the URL here and returning true keeps navigation in this view instead of handing
		 * it to an outside browser.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			showProgressDialog(mContext, "", "加载中...");
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			cancelProgressDialog();
			super.onPageFinished(view, url);
		}
	}

	@Override
	public void updateUI() {
		web_content.loadUrl("http://www.portal.example/house/Mobmain/main.html ");
	}

	/**
	 * Returns true for every key, so no key reaches the default handling; any key pressed while
	 * the progress dialog shows only cancels it.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (progressDialog != null && progressDialog.isShowing()) {
			this.cancelProgressDialog();
		} else if (keyCode == KeyEvent.KEYCODE_BACK
				&& web_content.canGoBack()) {
			web_content.goBack();
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			ExitApp();
		}
		return true;
	}

	/**
	 * A press more than 2000 ms after the last prompt only prompts again; e.g. prompt at 10000 ms
	 * and next press at 11500 ms gives 1500, so preferences are cleared and the app exits.
	 */
	public void ExitApp() {
		if ((System.currentTimeMillis() - exitTime) > 2000) {
			showTip("再按一次退出程序");
			exitTime = System.currentTimeMillis();
		} else {
			clearData();
			ActivityStack.getInstance().exitApp();
		}
	}

	public void clearData() {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(this.getApplicationContext());
		PrefUtils.clearPreferences(this.getApplicationContext(), settings);
	}
}
