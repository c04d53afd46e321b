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
import com.dalvabex.mywuxi.util.AppUtils;
import com.dalvabex.mywuxi.views.RegisterStepView;

/**
 * Last step of the three-step password recovery flow. It sets a new password for the customerId
 * passed in the launching bundle, sending the SMS code typed in the previous step for the server
 * to check.
 */
public class FindBackPassword3 extends BaseActivity implements View.OnClickListener {
	private ImageView img_back;
	private TextView tv_title;
	private RegisterStepView stepView;
	private String customerId;
	private String code;
	private EditText et_newPwd;
	private EditText et_newPwd2;
	private Button btn_next;
	Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_findbackpsd3);
		mContext = this;
		initView();
		initData();

	}

	private void initData() {
		// customerId and code come from the extras passed by the previous step, and they are sent
		// unchanged with the update request.
		customerId = getBundleStringValue("customerId");
		code = getBundleStringValue("code");
	}

	private void initView() {
		img_back = (ImageView) findViewById(R.id.img_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("找回密码");
		img_back.setOnClickListener(this);

		et_newPwd = (EditText) findViewById(R.id.et_newPwd);
		et_newPwd2 = (EditText) findViewById(R.id.et_newPwd2);
		btn_next = (Button) findViewById(R.id.btn_next);
		btn_next.setOnClickListener(this);
		stepView = (RegisterStepView) findViewById(R.id.mystepview);
		// Highlights the third of the three step labels set just below.
		stepView.setCurrentStep(3);
		stepView.setBuzhouText(new String[] { "录入信息", "短信验证", "重置密码" });
	}

	@Override
	public void updateUI() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.btn_next:
			submitData();
			break;
		default:
			break;
		}

	}

	/**
	 * Checks run in a fixed order: both fields filled, both entries equal, then no Chinese
	 * characters. Only the first failing check shows a tip, and nothing is sent unless all three
	 * pass.
	 */
	private void submitData() {
		String newPwd = et_newPwd.getText().toString();
		String newPwd2 = et_newPwd2.getText().toString();
		if (TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(newPwd2)) {
			showTip("新密码不能为空");
		} else {
			if (!newPwd.equals(newPwd2)) {
				showTip("两次输入的密码不一致");
			} else {
				if (AppUtils.containsChinese(newPwd)) {
					showTip("密码只能包含字母和数字");
				} else {
					// The dialog opens before the request starts; the callback built here receives
					// the result of updatePassword.
					showProgressDialog(mContext, "", "提交中...");
					CityServiceApi api = new CityServiceApi(
							new FindBackPassword3HttpCallback(
									FindBackPassword3.this));
					api.updatePassword(customerId, newPwd, code);
				}
			}
		}
	}
}
