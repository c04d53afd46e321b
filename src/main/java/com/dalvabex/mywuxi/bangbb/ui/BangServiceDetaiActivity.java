/*
 * Service-detail screen stub that shows the name of the ServicesModel passed as bserviceModel. If
 * none was passed, the layout's text stays as it is. The back image closes the page.
 */
package com.dalvabex.mywuxi.bangbb.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.bangbb.model.ServicesModel;

/**
 * 帮帮帮服务详情（bserviceModel）
 */
public class BangServiceDetaiActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bang_simple_layout);
		findViewById(R.id.img_back).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText("服务详情");
		ServicesModel service = (ServicesModel) getBundleSerializableValue("bserviceModel");
		if (service != null) {
			((TextView) findViewById(R.id.b_simple_tv)).setText(service.getName());
		}
	}

	@Override
	public void updateUI() {
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
