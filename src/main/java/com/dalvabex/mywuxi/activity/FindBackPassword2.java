/*
 * Second step of password recovery. onCreate reads the number from the bundle and asks the server
 * to send an SMS code at once. The code typed in is not checked here: it is put in the bundle with
 * the customer id and the next step opens, closing this screen.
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

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.remote.CityServiceApi;
import com.dalvabex.mywuxi.views.RegisterStepView;

/**
 * 找回密码第二步：向注册手机发送验证码，录入的验证码随重置密码提交，由服务器核对
 */
public class FindBackPassword2 extends BaseActivity implements View.OnClickListener {
	private EditText et_code;
	private String mobile;
	Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_findbackpsd2);
		mContext = this;
		// Put in the bundle by FindBackPassword under "mobile".
		mobile = getBundleStringValue("mobile");
		ImageView img_back = (ImageView) findViewById(R.id.img_back);
		((TextView) findViewById(R.id.tv_title)).setText("找回密码");
		img_back.setOnClickListener(this);
		et_code = (EditText) findViewById(R.id.et_code);
		((Button) findViewById(R.id.btn_next)).setOnClickListener(this);
		RegisterStepView stepView = (RegisterStepView) findViewById(R.id.mystepview);
		// Marks step two as current.
		stepView.setCurrentStep(2);
		stepView.setBuzhouText(new String[] { "录入信息", "短信验证", "重置密码" });
		// Sent once, when the screen is created; nothing in this class sends it again.
		new CityServiceApi(new FindBackPassword2HttpCallback(this)).requestSmsCode(mobile);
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
		// Only an empty check; the code itself is left for the server.
		String input = et_code.getText().toString();
		if (TextUtils.isEmpty(input)) {
			showTip("请输入验证码");
		} else {
			// Copies the customer id forward beside the code, so FindBackPassword3 receives both.
			setBundleStringValue("customerId", getBundleStringValue("customerId"));
			setBundleStringValue("code", input);
			newIntentWithFinish(mContext, FindBackPassword3.class);
		}
	}
}
