/*
 * Lists the signed-in customer's phone top-up records in pages of ten. A pull-down reloads from
 * the first page, and a pull-up appends the next page. onCreate builds the views and the pull
 * listener first. It then reads the customer id from stored preferences and requests page one
 * through an ApiClient bound to HttpListen. Every reply, success or failure, comes back through
 * HttpListen, which closes the progress dialog and the pull animation; on success updateLocalUI
 * merges the parsed rows into ali_orderlist according to isDownUpdate, which the listener sets
 * before each request.
 */
package com.dalvabex.mywuxi.activity.mychannel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter3.AlipayOrderRecordAdapter;
import com.dalvabex.mywuxi.net.callback.ResponseCallback;
import com.dalvabex.mywuxi.api.ApiClient;
import com.dalvabex.mywuxi.util.PrefsUtil;
import com.dalvabex.mywuxi.model.CustomerModel;
import com.dalvabex.mywuxi.model.channel.AlipayOrderRecordModel;

import java.util.ArrayList;

public class PhoneAlipayOrderRecordActivity extends BaseActivity implements View.OnClickListener {

	private ImageView img_back;
	private TextView tv_title;
	PullToRefreshListView pullToRefreshListView;
	private ListView record_listview;
	AlipayOrderRecordAdapter listAdapter;
	ApiClient remoteLogic;
	String userId;
	/**
	 * True means the next reply replaces the shown rows and false means it is appended; it starts
	 * true so the first load fills an empty list.
	 */
	boolean isDownUpdate = true;
	/**
	 * 1-based page index sent with each request; a pull-down resets it to 1 and a pull-up advances
	 * it by one.
	 */
	int pageNum = 1;
	int pageSize = 10;
	private Context mContext;
	private ArrayList<AlipayOrderRecordModel> ali_orderlist = new ArrayList<AlipayOrderRecordModel>();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alipay_order_record);
		mContext = this;
		// initView runs first because it creates the list view and adapter that the reply path of
		// initData writes to.
		initView();
		initData();
	

	}

	private void initData() {
		// Stored customer JSON; when it is absent userId stays null and the request is still sent
		// with it.
		String uVO = PrefsUtil.get(mContext, "customer", null);
		if (uVO != null) {
			CustomerModel vo = JSON.parseObject(uVO, CustomerModel.class);
			userId = vo.getCustomerId()+"";

		}
		remoteLogic = new ApiClient(HttpListen);
		showProgressDialog(mContext, "", "正在加载,请稍后...");
		// Uses the starting values pageNum 1 and pageSize 10, so the first screen asks for rows 1
		// to 10.
		remoteLogic.loadRecords(userId,pageNum,pageSize);
	}

	private void initView() {
		img_back = (ImageView) findViewById(R.id.img_back);
		img_back.setOnClickListener(this);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("手机充值记录");

		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.record_listview);
		record_listview = pullToRefreshListView.getRefreshableView();
		listAdapter = new AlipayOrderRecordAdapter(mContext);
	
		record_listview.setAdapter(listAdapter);

		//添加上下拉刷新监听器
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		pullToRefreshListView.getLoadingLayoutProxy(
				false, true).setPullLabel("上拉加载更多...");
		pullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
					@Override
					public void onRefresh(
							PullToRefreshBase<ListView> refreshView) {
						if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
							// 显示顶部刷新
							isDownUpdate = true;
							pageNum=1;
							remoteLogic.loadRecords(userId,pageNum,pageSize);
							
						} else if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
							// 显示底部刷新
							isDownUpdate = false;
							// Example: with pages 1 and 2 shown, a pull-up asks for page 3 with
							// pageSize 10, which is rows 21 to 30, and the reply is appended.
							pageNum++;
							remoteLogic.loadRecords(userId,pageNum,pageSize);
						
						}

					}
				});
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

			

		default:
			break;
		}
	}

	/**
	 * A field initializer runs when the activity object is constructed, so this callback already
	 * exists when initData hands it to ApiClient.
	 */
	ResponseCallback HttpListen = new ResponseCallback() {

		@Override
		public void DataCallSuccess(Object result) {
			cancelProgressDialog();
			String body = (String)result;
			updateLocalUI(body);
			pullToRefreshListView.onRefreshComplete();
		}

		@Override
		public void DataCallFail(String errorMessage, Exception e) {
			cancelProgressDialog();
			showTip(errorMessage);
			// Ends the pull animation, as on success.
			pullToRefreshListView.onRefreshComplete();
		}

		@Override
		public void DataCallState(String message) {
			cancelProgressDialog();
			showTip(message);
			pullToRefreshListView.onRefreshComplete();
		}

	};

		public void updateLocalUI(String responseInfo) {

		if (isDownUpdate) {
			// Pull-down and first-load replies drop the old rows so page 1 starts a fresh list.
			ali_orderlist.clear();
		}
		
		ArrayList<AlipayOrderRecordModel> data = (ArrayList<AlipayOrderRecordModel>) JSON.parseArray(responseInfo.toString(), AlipayOrderRecordModel.class);
		ali_orderlist.addAll(data);
		
		// The adapter is given the same list instance every time and then told to redraw.
		listAdapter.setRecords(ali_orderlist);
		listAdapter.notifyDataSetChanged();
		
	}
}
