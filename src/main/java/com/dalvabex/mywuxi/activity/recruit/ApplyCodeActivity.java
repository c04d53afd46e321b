/*
 * Loads the current user's application records from the server and shows them in a pull-to-refresh
 * list with an empty-state view; the title comes from the launch bundle's "title" string. The
 * request goes through CityServiceApi, and its reply goes to ApplyCodeHttpCallback built with this
 * activity.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter.ApplyRecordAdapter;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.callback.ResponseListener;
import com.dalvabex.mywuxi.model.ApplyRecordModel;
import com.dalvabex.mywuxi.model.CustomerModel;
import com.dalvabex.mywuxi.remote.CityServiceApi;

import java.util.ArrayList;
import java.util.List;

public class ApplyCodeActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private ImageView img_back;

	private TextView tv_title;
	private String title = null;
	private String userId;
	private Context mContext;
	private CityServiceApi mLogicImpl;
	private PullToRefreshListView pullToRefreshListView;
	private ListView list_applycode;
	private TextView empty_tv;

	ApplyRecordAdapter applyListAdapter;

	List<ApplyRecordModel> applyRecordModels = new ArrayList<ApplyRecordModel>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recruit_apply_layout);
		title = getBundleStringValue("title");
		mContext = this;
		initView();
		// initView must come first: initData shows a progress dialog and fires the request, and
		// the views and adapter should exist before a reply arrives.
		initData();
		
	}

	private void initView() {
		img_back = (ImageView) findViewById(R.id.img_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText(title);
		
		pullToRefreshListView=(PullToRefreshListView) findViewById(R.id.list_applycode);
		// The pull-to-refresh widget wraps an inner ListView. The empty view and adapter are set
		// on that inner list, so the empty text shows while the adapter has no rows.
		list_applycode = pullToRefreshListView.getRefreshableView();
		empty_tv = (TextView) findViewById(R.id.empty_tv);
		list_applycode.setEmptyView(empty_tv);
		
		applyListAdapter = new ApplyRecordAdapter(mContext);
		list_applycode.setAdapter(applyListAdapter);
		
		img_back.setOnClickListener(this);
	}

	private void initData() {
		String customerStr = PrefUtils.getString2(mContext, "customer", null);
		if (customerStr != null) {
			CustomerModel customerModel = JSON.parseObject(customerStr,
					CustomerModel.class);
			userId = customerModel.getCustomerId() + "";
		}

		// hcallbackListen is a field initializer and runs at construction, so it is already set
		// when used here.
		mLogicImpl = new CityServiceApi(hcallbackListen);

		showProgressDialog(mContext, "", "正在加载,请稍后...");

		// If no customer is cached, userId is still null when this request is sent.
		mLogicImpl.getApplyRecords(userId);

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

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	// 使用 httpresponse请求数据后的回调
	private ResponseListener hcallbackListen = new ApplyCodeHttpCallback(this);

}
