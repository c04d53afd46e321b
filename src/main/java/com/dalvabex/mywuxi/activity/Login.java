/*
 * Checks the typed user name and password and the network, then runs LoginTask on a new thread,
 * with LoginHandler built on this activity, while a progress dialog shows. The "isother" extra
 * decides where the screen leads. With "3", every other activity is closed and stored preferences
 * are cleared first. With null or "3", the skip-login link opens MainPage; other values make skip
 * and back just close this screen. Links also open password recovery and registration without
 * closing login.
 */
package com.dalvabex.mywuxi.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dalvabex.mywuxi.ActivityStack;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.callback.HttpHelper;
import com.dalvabex.mywuxi.callback.ResponseListener;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.remote.CityServiceApi;
import com.dalvabex.mywuxi.util.AppUtils;

public class Login extends BaseActivity implements View.OnClickListener {
	private EditText et_user;
	private EditText et_psd;
	private Button btn_login;
	private LinearLayout ll_findbackpsd;
	private LinearLayout ll_register;
	private LinearLayout ll_withoutlogin;
	Context mContext;
	CityServiceApi mLogicImpl;
	HttpHelper httpUtils;
	private String isOther;
	String user;
	String psd;
	String userId;
	String st;
	String tgt;

	/**
	 * Built with the activity and started on a fresh thread for each login attempt that passes
	 * checkParams.
	 */
	Runnable runnable = new LoginTask(Login.this);

	@SuppressLint("HandlerLeak")
	Handler handle = new LoginHandler(Login.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		// refreshCallback is a field initializer, which runs when the object is built and before
		// onCreate, so it is already set here though declared further down.
		mLogicImpl = new CityServiceApi(refreshCallback);
		mContext = this;
		isOther = getBundleStringValue("isother");
		if ("3".equals(isOther)) {
			clearAllActivity();
		}
		initView();
	}

	private void initView() {
		ll_register = (LinearLayout) findViewById(R.id.ll_register);
		ll_withoutlogin = (LinearLayout) findViewById(R.id.ll_withoutlogin);
		ll_findbackpsd = (LinearLayout) findViewById(R.id.ll_findbackpsd);
		ll_register.setOnClickListener(this);
		ll_withoutlogin.setOnClickListener(this);
		ll_findbackpsd.setOnClickListener(this);

		et_user = (EditText) findViewById(R.id.et_user);
		et_psd = (EditText) findViewById(R.id.et_psd);
		btn_login = (Button) findViewById(R.id.btn_login);
		btn_login.setOnClickListener(this);
	}

	@Override
	public void updateUI() {
		// Starts four separate loads on the CityServiceApi that was built with refreshCallback.
		mLogicImpl.loadChannelTypes();
		mLogicImpl.loadWelfares();
		mLogicImpl.loadSalaries();
		mLogicImpl.loadAddresses();
	}

	private ResponseListener refreshCallback = new LoginCallback(Login.this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login:// 点击登陆
			checkParams();
			break;
		case R.id.ll_findbackpsd:// 点击找回密码
			newIntentWithoutFinish(mContext, FindBackPassword.class);
			break;
		case R.id.ll_register:// 点击注册
			newIntentWithoutFinish(mContext, RegisterActivity.class);
			break;
		case R.id.ll_withoutlogin:// 点击免登录，进入首页
			// For "3", clearAllActivity has already finished every other activity, so just
			// finishing would leave nothing open; MainPage replaces login instead, after
			// preferences are cleared.
			if (isOther == null || "3".equals(isOther)) {
				clearData();
				newIntentWithFinish(mContext, MainPage.class);
			} else {
				finish();
			}
			break;
		default:
			break;
		}
	}

	private void checkParams() {
		user = et_user.getText().toString();
		psd = et_psd.getText().toString();
		if (TextUtils.isEmpty(user)) {
			showTip("请输入您的用户名");
		} else if (TextUtils.isEmpty(psd)) {
			showTip("请输入密码");
		} else {
			// Empty fields stop here with a tip, the user name checked first, and no request
			// starts without a network.
			boolean netWorkState = AppUtils.isNetworkAvailable(mContext);
			if (netWorkState) {
				showProgressDialog(mContext, "", "登录中...");
				// A new HttpHelper is made for each attempt and assigned before the thread starts.
				httpUtils = new HttpHelper(mContext);
				new Thread(runnable).start();
			} else {
				showTip("未检查到网络，请检查网络！");
			}
		}
	}

	/**
	 * "0", "1" and "2" all broadcast dalvabex_action_login and close, so the screen that opened
	 * login reacts itself. Any other value, including null, starts MainPage.
	 */
	final void doSkip() {
		if ("0".equals(isOther)) {
			Intent it = new Intent("dalvabex_action_login");
			sendBroadcast(it);
			finish();

		} else if ("1".equals(isOther)) {
			Intent it = new Intent("dalvabex_action_login");
			sendBroadcast(it);
			finish();
		} else if ("2".equals(isOther)) {
			Intent it = new Intent("dalvabex_action_login");
			sendBroadcast(it);
			finish();
		} else {
			newIntentWithFinish(mContext, MainPage.class);
		}
	}

	@Override
	public void onBackPressed() {
		// Without isother, System.exit ends the whole process rather than only this activity.
		if (isOther != null) {
			finish();
		} else {
			System.exit(0);
		}
	}

	public void clearAllActivity() {
		ActivityStack.getInstance().finishAllExcept(Login.class);
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(this.getApplicationContext());
		PrefUtils.clearPreferences(this.getApplicationContext(), settings);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// A relaunch of an existing login screen reads isother again, so a later "3" still closes
		// other screens and clears preferences.
		isOther = getBundleStringValue("isother");
		if ("3".equals(isOther)) {
			clearAllActivity();
		}
		super.onNewIntent(intent);
	}

	public void clearData() {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(this.getApplicationContext());
		PrefUtils.clearPreferences(this.getApplicationContext(), settings);
	}
}
