/*
 * Feedback form. One onClick serves both back and submit: back finishes the screen, and submit
 * trims the text, rejects it if empty, then sends the user id and text to FeedbackHttpCallback
 * with a progress dialog.
 */
package com.dalvabex.mywuxi.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.remote.CityServiceApi;
import com.dalvabex.mywuxi.util.CommonUtil;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
	EditText suggest_edittext;
	private Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.suggest);
		mContext = this;
		((TextView) findViewById(R.id.tv_title)).setText("意见反馈");
		suggest_edittext = (EditText) findViewById(R.id.suggest_edittext);
		findViewById(R.id.img_back).setOnClickListener(this);
		findViewById(R.id.submit_btn).setOnClickListener(this);
	}

	@Override
	public void updateUI() {
	}

	@Override
	public void onClick(View v) {
		// Back is checked first, so any other click on a view using this listener counts as a
		// submit.
		if (v.getId() == R.id.img_back) {
			finish();
			return;
		}
		// Trimmed, so text of only spaces shows the tip rather than being sent.
		String content = suggest_edittext.getText().toString().trim();
		if (TextUtils.isEmpty(content)) {
			showTip("请输入您的宝贵意见");
			return;
		}
		showProgressDialog(mContext, "", "提交中...");
		new CityServiceApi(new FeedbackHttpCallback(this)).submitFeedback(CommonUtil.getUserId(mContext), content);
	}
}
