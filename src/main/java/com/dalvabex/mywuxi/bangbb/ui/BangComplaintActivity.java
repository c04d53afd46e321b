/*
 * Complaint screen stub on the shared simple layout. It titles the page and shows the ordered
 * service's name when an order arrives under b_publish_order_key. The back image is the only click
 * target registered, and clicking it closes the page.
 */
package com.dalvabex.mywuxi.bangbb.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.bangbb.model.BOrderModel;

/**
 * 帮帮帮对已完成订单（b_publish_order_key）的投诉
 */
public class BangComplaintActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bang_simple_layout);
		findViewById(R.id.img_back).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText("投诉");
		BOrderModel order = (BOrderModel) getBundleSerializableValue("b_publish_order_key");
		// With no order in the bundle the text keeps its layout default. With an order, its
		// service must be non-null.
		if (order != null) {
			((TextView) findViewById(R.id.b_simple_tv)).setText(order.getService().getName());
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
