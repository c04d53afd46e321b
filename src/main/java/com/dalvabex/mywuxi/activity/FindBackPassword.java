/*
 * First step of password recovery. It takes a phone number, checks only that it is not empty, and
 * asks the server for the customer. FindBackPasswordHttpCallback is given the activity and the
 * number and calls DecodeResult. DecodeResult puts the customer id and number in the bundle and
 * moves on to step two, closing this screen.
 */
package com.dalvabex.mywuxi.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.model.CustomerModel;
import com.dalvabex.mywuxi.model.LoginHttpResponeModel;
import com.dalvabex.mywuxi.remote.CityServiceApi;
import com.dalvabex.mywuxi.views.RegisterStepView;

/**
 * 找回密码第一步：录入注册手机号，查到用户后进入短信验证
 */
public class FindBackPassword extends BaseActivity implements View.OnClickListener {
	private EditText et_phoneNum;
	Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_findbackpsd);
		mContext = this;
		ImageView img_back = (ImageView) findViewById(R.id.img_back);
		((TextView) findViewById(R.id.tv_title)).setText("找回密码");
		img_back.setOnClickListener(this);
		et_phoneNum = (EditText) findViewById(R.id.et_phoneNum);
		((Button) findViewById(R.id.btn_next)).setOnClickListener(this);
		RegisterStepView stepView = (RegisterStepView) findViewById(R.id.mystepview);
		// Step labels shared with FindBackPassword2; no current step is set here.
		stepView.setBuzhouText(new String[] { "录入信息", "短信验证", "重置密码" });
	}

	@Override
	public void updateUI() {
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.img_back) {
			finish();
			return;
		}
		// Not trimmed, so a number with spaces is sent as typed.
		String account = et_phoneNum.getText().toString();
		if (TextUtils.isEmpty(account)) {
			showTip("请输入手机号");
		} else {
			// The number also goes to the callback, so it can be handed back to DecodeResult.
			new CityServiceApi(new FindBackPasswordHttpCallback(this, account)).findCustomerByMobile(account);
		}
	}

	/** 取出用户ID，带着手机号进入第二步 */
	final void DecodeResult(String msg, String account) {
		// Two-level parse: msg gives a wrapper whose data field is itself JSON text, and that text
		// is parsed as a CustomerModel.
		String data = JSON.parseObject(msg, LoginHttpResponeModel.class).getData();
		setBundleStringValue("customerId", String.valueOf(JSON.parseObject(data, CustomerModel.class).getCustomerId()));
		setBundleStringValue("mobile", account);
		// Finishing this screen means back from step two does not return here.
		newIntentWithFinish(mContext, FindBackPassword2.class);
	}
}
