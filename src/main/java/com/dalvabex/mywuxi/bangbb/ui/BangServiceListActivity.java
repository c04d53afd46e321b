/*
 * Service-list screen stub that shows the name of the TypeModel passed as b_type_key. If none was
 * passed, the layout's text stays as it is. The back image closes the page.
 */
package com.dalvabex.mywuxi.bangbb.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.bangbb.model.TypeModel;

/**
 * 帮帮帮某一服务类型（b_type_key）的服务
 */
public class BangServiceListActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bang_simple_layout);
		findViewById(R.id.img_back).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText("服务列表");
		TypeModel type = (TypeModel) getBundleSerializableValue("b_type_key");
		if (type != null) {
			((TextView) findViewById(R.id.b_simple_tv)).setText(type.getName());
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
