/*
 * Shows the current user's call history in a list, with an empty-state view when there are no
 * rows. The user id comes from the cached "customer" JSON, and the request goes through
 * CityServiceApi with a CallRecordHttpCallback holding this activity.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter.CallRecordAdapter;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.model.CustomerModel;
import com.dalvabex.mywuxi.remote.CityServiceApi;

/**
 * 拨打记录
 */
public class CallRecord extends BaseActivity implements View.OnClickListener {
	private ImageView img_back;

	private TextView tv_title;
	private Context mContext;

	CallRecordAdapter adapter;
	private ListView list;

	private TextView empty_tv;

	private String userId;

	private CityServiceApi mLogicImpl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.recruit_callrecord);
		// The order matters: initListener uses img_back, and initData writes tv_title and list,
		// which initView looks up first.
		initView();
		initListener();
		initData();
		
	}

	private void initView() {
		img_back=(ImageView) findViewById(R.id.img_back);
		tv_title=(TextView) findViewById(R.id.tv_title);
		list=(ListView) findViewById(R.id.list);

		empty_tv = (TextView) findViewById(R.id.empty_tv);
		list.setEmptyView(empty_tv);
	}

	private void initListener() {
		img_back.setOnClickListener(this);
	}

	private void initData(){

		String customerStr = PrefUtils.getString2(mContext, "customer", null);
		if (customerStr != null) {
			CustomerModel customerModel = JSON.parseObject(customerStr,
					CustomerModel.class);
			userId = customerModel.getCustomerId() + "";
		}
		tv_title.setText("拨打记录");
		// The adapter starts empty, so the empty view shows until rows are supplied.
		adapter=new CallRecordAdapter(mContext);
		list.setAdapter(adapter);

		showProgressDialog(mContext, "", "正在加载,请稍后...");
		mLogicImpl = new CityServiceApi(new CallRecordHttpCallback(this));
		// If no customer is cached, userId is still null when this request is sent.
		mLogicImpl.getCallRecords(userId);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		}

	}

	@Override
	public void updateUI() {

	}

}
