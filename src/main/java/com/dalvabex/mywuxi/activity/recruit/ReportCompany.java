/*
 * Lets the user report a company. The typed text, trimmed, is sent with the customer id from the
 * customer JSON in preferences and the company id from the bundle under companyId. The reply goes
 * to ReportCompanyCallback, built with this activity. The back image finishes the screen, and any
 * other click submits.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.model.CustomerModel;
import com.dalvabex.mywuxi.remote.CityServiceApi;

/**
 * 举报企业
 */
public class ReportCompany extends BaseActivity implements View.OnClickListener {
	private Context mContext;
	private EditText suggest_edittext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reportcompany_layout);
		mContext = this;
		((TextView) findViewById(R.id.tv_title)).setText("举报企业");
		findViewById(R.id.img_back).setOnClickListener(this);
		findViewById(R.id.sure_tv).setOnClickListener(this);
		suggest_edittext = (EditText) findViewById(R.id.suggest_edittext);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.img_back) {
			finish();
			return;
		}
		String content = suggest_edittext.getText().toString().trim();
		// Blank or whitespace-only text shows a tip and sends nothing.
		if (TextUtils.isEmpty(content)) {
			showTip("请填写举报内容");
			return;
		}
		CustomerModel customer = JSON.parseObject(PrefUtils.getString(mContext, "customer", null), CustomerModel.class);
		// No progress dialog is opened before this request.
		new CityServiceApi(new ReportCompanyCallback(this)).reportCompany(customer.getCustomerId() + "",
				getBundleStringValue("companyId"), content);
	}

	@Override
	public void updateUI() {
	}
}
