/*
 * Loads the customer's water payment records in one request with no page number. A pull-down
 * gesture fetches that same record set again. As on the phone record screen, the views are built
 * first. The stored customer id is then read and passed to loadWaterRecords, whose outcomes all
 * arrive in hcallbackListen. Every outcome closes the progress dialog and the pull animation; a
 * success goes through updateLocalUI. initData finishes by narrowing the pull mode that initView
 * set, leaving only the downward pull.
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

/**
 * Shows the signed-in customer's water-fee payment records, loaded with type "1" and reloaded on
 * pull-down.
 */
public class WaterAlipayOrderRecordActivity extends BaseActivity implements View.OnClickListener {

	private ImageView img_back;
	private TextView tv_title;
	PullToRefreshListView pullToRefreshListView;
	private ListView record_listview;
	AlipayOrderRecordAdapter listAdapter;
	ApiClient newRemoteLogic;
	String userId;
	/**
	 * Read by updateLocalUI; the pull listener sets it before a pull-down reloads the records.
	 */
	boolean isDownUpdate = true;
    private Context mContext;
	private ArrayList<AlipayOrderRecordModel> ali_orderlist = new ArrayList<AlipayOrderRecordModel>();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alipay_order_record);
		mContext = this;
		initView();
		// Order matters: initData overrides the BOTH mode that initView sets, so it has to run
		// second.
		initData();
	

	}

	private void initData() {
		// With no stored customer, userId stays null and the request still goes out with it.
		String uVO = PrefsUtil.get(mContext, "customer", null);
		if (uVO != null) {
			CustomerModel vo = JSON.parseObject(uVO, CustomerModel.class);
			userId = vo.getCustomerId()+"";

		}
		showProgressDialog(mContext, "", "正在加载,请稍后...");
		newRemoteLogic = new ApiClient(hcallbackListen);
		// Sends the same "1" argument as the pull-down reload, so both fetch the same record set.
		newRemoteLogic.loadWaterRecords(userId,"1");
		// PULL_FROM_START turns off the pull-up gesture, so from here on only the pull-down branch
		// of the listener is triggered.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
	}

	private void initView() {
		img_back = (ImageView) findViewById(R.id.img_back);
		img_back.setOnClickListener(this);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("水费充值记录");

		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.record_listview);
		record_listview = pullToRefreshListView.getRefreshableView();
		listAdapter = new AlipayOrderRecordAdapter(mContext);

		record_listview.setAdapter(listAdapter);

		//添加上下拉刷新监听器
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		// This label belongs to the pull-up view, which stops appearing once initData narrows the
		// mode.
		pullToRefreshListView.getLoadingLayoutProxy(
				false, true).setPullLabel("上拉加载更多...");
		pullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
					@Override
					public void onRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// A pull-down reloads the records; each response ends the pull animation.
						if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
							// 显示顶部刷新
							isDownUpdate = true;
							newRemoteLogic.loadWaterRecords(userId,"1");
						} else if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
							// 显示底部刷新
							isDownUpdate = false;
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
	 * Built when the activity object is constructed, so it exists before initData passes it to
	 * ApiClient.
	 */
	ResponseCallback hcallbackListen = new ResponseCallback() {

		@Override
		public void DataCallSuccess(Object result) {
			cancelProgressDialog();
                String body = (String)result;
				updateLocalUI(body);
				// Runs after the list update, so the pull animation ends once the new rows are in
				// place.
				pullToRefreshListView.onRefreshComplete();
		}

		@Override
		public void DataCallFail(String errorMessage, Exception e) {
			cancelProgressDialog();
			showTip(errorMessage);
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
			// isDownUpdate is true for the first load and every pull-down, so old rows go before
			// new ones are added; reloading 5 records shows 5 rows, not 10.
			ali_orderlist.clear();
		}
		ArrayList<AlipayOrderRecordModel> data = (ArrayList<AlipayOrderRecordModel>) JSON.parseArray(responseInfo.toString(), AlipayOrderRecordModel.class);
		ali_orderlist.addAll(data);
		// The adapter is handed the same list instance each time, then asked to redraw.
		listAdapter.setRecords(ali_orderlist);
		listAdapter.notifyDataSetChanged();
	
		
	}
}
