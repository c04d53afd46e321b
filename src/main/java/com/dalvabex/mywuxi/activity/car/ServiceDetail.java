/*
 * Shows one ListView backed by a ServiceDetailAdapter. initView sets the adapter first and then
 * calls AppUtils.fitListViewHeight, so the list already holds its adapter when fitted. updateUI
 * does nothing.
 */
package com.dalvabex.mywuxi.activity.car;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter2.ServiceDetailAdapter;
import com.dalvabex.mywuxi.util.AppUtils;

public class ServiceDetail extends BaseActivity {

	private Context mContext;
	private ListView list;
	private ServiceDetailAdapter detailServiceAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.car_servicedetail_layout);
		mContext = this;
		initView();
	}

	private void initView() {
		list = (ListView) findViewById(R.id.listView);

		detailServiceAdapter = new ServiceDetailAdapter(mContext);
		list.setAdapter(detailServiceAdapter);
		
		
		// This call must stay after setAdapter above, because the list passed in has to carry its
		// adapter by then.
		AppUtils.fitListViewHeight(list);

	}

	@Override
	public void updateUI() {

	}
}
