/*
 * Runs the account sign-up screen: two clickable views read the same form fields and validate them
 * in a fixed order, stopping at the first failure with a tip. The captcha link checks the name,
 * the password, its confirmation and the mobile number, then asks CityServiceApi whether the
 * mobile number exists. The register button repeats those checks and adds checks for the code, the
 * character set and the phone format before calling registerUser. Server replies go to HttpListen,
 * a RegisterCallback holding this activity. The handler, smsTask and the success dialog's confirm
 * listener also receive the activity.
 */
package com.dalvabex.mywuxi.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.remote.CityServiceApi;
import com.dalvabex.mywuxi.util.AppUtils;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
	public static final String TAG = "RegisterActivity";
	EditText register_user;
	EditText register_et_psd;
	EditText register_sure_et_psd;
	private Button btn_register;
	TextView exp_capthca_tv;

	private EditText register_phone_et;
	private EditText register_code_et;
	Context mContext;
	CityServiceApi remoteLogic;
	String user_name, user_mobile;
	private String user_psd, user_again_psd, codeStr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register);
		mContext = this;
		initView();

		// HttpListen is a field initializer, so it is already built when onCreate runs and can be
		// handed to the API here.
		remoteLogic = new CityServiceApi(HttpListen);
	}

	@Override
	public void updateUI() {
	}

	private void initView() {
		register_user = (EditText) findViewById(R.id.register_user);
		register_et_psd = (EditText) findViewById(R.id.register_et_psd);
		register_sure_et_psd = (EditText) findViewById(R.id.register_sure_et_psd);
		register_phone_et = (EditText) findViewById(R.id.register_myphone_et);
		register_code_et = (EditText) findViewById(R.id.register_code_et);
		btn_register = (Button) findViewById(R.id.btn_register);
		exp_capthca_tv = (TextView) findViewById(R.id.exp_capthca_tv);
		// Focus changes on the user name field go to RegisterFocusListener, which receives this
		// activity.
		register_user.setOnFocusChangeListener(focusListener);
		btn_register.setOnClickListener(this);
		exp_capthca_tv.setOnClickListener(this);
	}

	/**
	 * Built at construction time, before initView attaches it to the user name field.
	 */
	View.OnFocusChangeListener focusListener = new RegisterFocusListener(this);

	@Override
	public void onClick(View v) {
		// Each branch re-reads every field on each click, so the shared fields always hold the
		// latest input when the callbacks run.
		switch (v.getId()) {
		case R.id.exp_capthca_tv:
			user_name = register_user.getText().toString();
			user_psd = register_et_psd.getText().toString();
			user_again_psd = register_sure_et_psd.getText().toString();
			user_mobile = register_phone_et.getText().toString();
			if (TextUtils.isEmpty(user_name)) {
				showTip("请输入用户名");
				return;
			}

			if (TextUtils.isEmpty(user_psd)) {
				showTip("请输入密码");
				return;
			}

			if (TextUtils.isEmpty(user_again_psd)) {
				showTip("请再次输入密码");
				return;
			}
			// The comparison is case-sensitive and exact, so "abc" and "abc " count as different.
			if (!user_psd.equals(user_again_psd)) {
				showTip("两次密码输入不一致");
				return;
			}
			if (TextUtils.isEmpty(user_mobile)) {
				showTip("请输入手机号");
				return;
			}

			// 发送验证码

			showProgressDialog(mContext, "", "发送验证码");

			remoteLogic.checkMobileExists(user_mobile);
			
			break;

		case R.id.btn_register:
			user_name = register_user.getText().toString();
			user_psd = register_et_psd.getText().toString();
			user_again_psd = register_sure_et_psd.getText().toString();
			user_mobile = register_phone_et.getText().toString();
			codeStr = register_code_et.getText().toString();

			if (TextUtils.isEmpty(user_name)) {
				showTip("请输入用户名");
				return;
			}

			if (TextUtils.isEmpty(user_psd)) {
				showTip("请输入密码");
				return;
			}

			if (TextUtils.isEmpty(user_again_psd)) {
				showTip("请再次输入密码");
				return;
			}
			if (!user_psd.equals(user_again_psd)) {
				showTip("两次密码输入不一致");
				return;
			}
			if (TextUtils.isEmpty(user_mobile)) {
				showTip("请输入手机号");
				return;
			}

			if (TextUtils.isEmpty(codeStr)) {
				showTip("请输入验证码");
				return;
			}

			// Only the confirmation is checked, but the earlier equals check makes it identical to
			// the password.
			if (AppUtils.containsChinese(user_again_psd)) {
				showTip("密码只能包含字母和数字");
				return;
			}

			if (!AppUtils.isPhoneNumber(user_mobile)) {
				showTip("请填写正确手机号码");
				return;
			}

			// 开始注册
			showProgressDialog(mContext, "", "Loading");

			// Passing user_again_psd is equivalent to passing user_psd because both already passed
			// the equality check.
			remoteLogic.registerUser(user_name, user_again_psd, user_mobile, codeStr);
			break;
		default:
			break;
		}
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new RegisterHandler(this);

	/**
	 * Shows a modal success message whose confirm button runs RegisterLoginListener with this
	 * activity.
	 */
	final void showDeliverDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle("提示");
		builder.setMessage("注册成功");
		builder.setPositiveButton("确定", new RegisterLoginListener(this));
		builder.create();
		builder.show();
	}

	ApiClient.ResponseListener HttpListen = new RegisterCallback(this);
	
	 Runnable smsTask = new CaptchaCountdown(this);
}
