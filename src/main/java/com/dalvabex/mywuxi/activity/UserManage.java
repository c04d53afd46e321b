/*
 * Shows the logged-in user's name and offers logout. A tap on any view other than back reads the
 * stored "tgt" and runs UserLogoutRunnable on a new thread.
 */
package com.dalvabex.mywuxi.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.callback.HttpHelper;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.util.CommonUtil;

import java.net.URLDecoder;

/**
 * 用户管理：当前用户与退出登录
 */
public class UserManage extends BaseActivity implements View.OnClickListener {
	Context mContext;
	HttpHelper httpUtils;
	String tgt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_manage_layout);
		// mContext must be set before the username lookup below, which reads the customer through
		// it. The name is URL-decoded with the one-argument URLDecoder.decode, which uses the
		// platform default charset.
		mContext = this;
		((TextView) findViewById(R.id.tv_title)).setText("用户管理");
		((TextView) findViewById(R.id.user_name_tv)).setText(URLDecoder.decode(CommonUtil.getCustomer(mContext).getCustomerUsername()));
		findViewById(R.id.img_back).setOnClickListener(this);
		findViewById(R.id.outlogin_iv).setOnClickListener(this);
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
		// tgt and httpUtils are stored on the activity before the thread starts, so they are in
		// place when UserLogoutRunnable runs.
		tgt = PrefUtils.getString2(mContext, "tgt", null);
		httpUtils = new HttpHelper(mContext);
		new Thread(new UserLogoutRunnable(this)).start();
	}
}
