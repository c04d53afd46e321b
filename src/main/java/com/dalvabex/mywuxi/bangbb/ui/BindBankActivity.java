/*
 * Collects a bank name, an opening branch and an account number, and submits a bank binding for
 * the logged-in user. The user is parsed from the JSON string saved in preferences under
 * "b_userinfo_key"; without it, the bind button sends nothing. The request goes through an
 * ApiClient bound to a BindBankCallback.
 */
package com.dalvabex.mywuxi.bangbb.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.bangbb.model.BUserModel;
import com.dalvabex.mywuxi.net.callback.ResponseCallback;
import com.dalvabex.mywuxi.api.ApiClient;
import com.dalvabex.mywuxi.util.PrefsUtil;

/**
 * 帮帮帮模块 申请服务者绑定银行卡
 * 
 */
public class BindBankActivity extends BaseActivity implements View.OnClickListener{
	Context context;
	private ImageView backButton;
	private TextView titleView;
	private TextView bindButton;
	private EditText bankNameInput;
	private EditText accountInput;
	private EditText numberInput;
	private ApiClient bankRequest;
	BUserModel user;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bang_bind_bank);
		context=this;
		initViews();
		String userInfo = PrefsUtil.getString(context, "b_userinfo_key",
				null);
		// If no user info is saved, user stays null and submission is skipped later.
		if(userInfo!=null){
			user=JSON.parseObject(userInfo, BUserModel.class);
		}
		bankRequest = new ApiClient(this.callback);
	}
	
	private void initViews(){
		backButton=(ImageView) findViewById(R.id.img_back);
		backButton.setOnClickListener(this);
		titleView=(TextView) findViewById(R.id.tv_title);
		titleView.setText("申请服务者");
		bindButton = (TextView) findViewById(R.id.b_bind_tv);
		bindButton.setOnClickListener(this);
		bankNameInput = (EditText) findViewById(R.id.b_bank_name_et);
		accountInput = (EditText) findViewById(R.id.b_bind_account_et);
		numberInput = (EditText) findViewById(R.id.b_bind_num_et);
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
		case R.id.b_bind_tv:
			String bankName = bankNameInput.getText().toString();
			String account = accountInput.getText().toString();
			String number = numberInput.getText().toString();
			// The checks run in screen order and stop at the first empty field with its tip. For
			// example, with the bank name filled and the branch empty, only "请填写银行开户行" shows and
			// the number is not checked.
			if(TextUtils.isEmpty(bankName)){
				showTip("请选择银行");
				return;
			}
			if(TextUtils.isEmpty(account)){
				showTip("请填写银行开户行");
				return;
			}
			if(TextUtils.isEmpty(number)){
				showTip("请填写银行账号");
				return;
			}
			// The request sends the saved user's id, name and phone along with the typed bank name
			// and number.
			if(user!=null){
				showProgressDialog(context, "", "正在提交中...");
				bankRequest.bindBank(user.getId(), user.getName(),
						bankName, user.getPhone(), number);
			}
			break;
		}
	}
	
	/**
	 * Field initializer, so the callback exists before onCreate builds bankRequest with it.
	 */
	ResponseCallback callback = new BindBankCallback(this);

}
