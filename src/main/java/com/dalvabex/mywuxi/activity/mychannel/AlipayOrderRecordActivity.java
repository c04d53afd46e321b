/*
 * Shows a pull-to-refresh list of past recharge orders, either phone top-ups or electricity
 * payments, chosen by the "isPhone" bundle flag that initView reads. onCreate loads the stored
 * customer from preferences and builds a CityServiceApi around AlipayRecordCallback. It then shows
 * a progress dialog and requests page pageNum of pageSize rows. Rows come back as a JSON array
 * string through updateLocalUI, which replaces or extends ali_orderlist according to isDownUpdate
 * and hands it to the adapter.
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
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.callback.ResponseListener;
import com.dalvabex.mywuxi.model.CustomerModel;
import com.dalvabex.mywuxi.model.channel.AlipayOrderRecordModel;
import com.dalvabex.mywuxi.remote.CityServiceApi;

import java.util.ArrayList;

public class AlipayOrderRecordActivity extends BaseActivity implements
		View.OnClickListener {
	private ImageView img_back;
	private Context mContext;
	private ListView record_listview;
	private TextView tv_title;

	PullToRefreshListView pullToRefreshListView;
	AlipayOrderRecordAdapter listAdapter;

	/**
	 * True means the next result replaces the list, as for a pull-down refresh; false means it is
	 * appended after the rows already shown.
	 */
	boolean isDownUpdate = true;
	/**
	 * Paging starts at page 1 with 10 rows, and both values are passed unchanged to the history
	 * search calls.
	 */
	int pageNum = 1;
	int pageSize = 10;
	private ArrayList<AlipayOrderRecordModel> ali_orderlist = new ArrayList<AlipayOrderRecordModel>();
	CityServiceApi remoteLogic;
	String userId;
	boolean isPhone=false;

	/**
	 * Field initialisers run before onCreate, so this listener already exists when remoteLogic is
	 * built from it.
	 */
	ResponseListener HttpListen = new AlipayRecordCallback(AlipayOrderRecordActivity.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alipay_order_record);
		mContext = this;

		initView();
		// Without a stored "customer" entry, userId stays null and is still sent with the history
		// request.
		String customer=PrefUtils.getString2(mContext, "customer",null);
		if(customer!=null){
			CustomerModel customerModel=JSON.parseObject(customer, CustomerModel.class);
			userId=customerModel.getCustomerId()+"";
		}
		remoteLogic = new CityServiceApi(HttpListen);
		showProgressDialog(mContext,"","正在加载,请稍后...");
			// isPhone is set inside initView, so initView must run before this branch or the
			// electricity history is always requested.
			if(isPhone){
				remoteLogic.searchCallOrderHistory(userId, pageNum, pageSize);
			}else{
				remoteLogic.searchElectricityOrderHistory(userId, pageNum, pageSize);
			}
		
	}

	private void initView() {
		isPhone=getBundleBooleanValue("isPhone");
		img_back = (ImageView) findViewById(R.id.img_back);
		img_back.setOnClickListener(this);
		tv_title = (TextView) findViewById(R.id.tv_title);
		if(isPhone){
			tv_title.setText("手机充值记录");
		}else{
			tv_title.setText("电费充值记录");
		}
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.record_listview);
		record_listview = pullToRefreshListView.getRefreshableView();

		listAdapter = new AlipayOrderRecordAdapter(mContext);
		record_listview.setAdapter(listAdapter);

		// BOTH enables pull-down and pull-up; the proxy for the end layout only (false, true) gets
		// the load-more label.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		pullToRefreshListView.getLoadingLayoutProxy(false, true).setPullLabel(
				"上拉加载更多...");
		pullToRefreshListView.setOnRefreshListener(new PullRefreshListener(
				AlipayOrderRecordActivity.this));
	}
	@Override
	public void updateUI() {
	}

	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			this.finish();
			break;

		default:
			break;
		}

	}

	/**
	 * Replaces the list when isDownUpdate is true, otherwise appends the parsed page; null rows
	 * throw here.
	 */
	public void updateLocalUI(String rows) {

		// The clear happens before parsing, so a replace whose JSON fails to parse leaves the list
		// empty rather than stale.
		if (isDownUpdate)
			ali_orderlist.clear();
		ArrayList<AlipayOrderRecordModel> temp = (ArrayList<AlipayOrderRecordModel>) JSON
				.parseArray(rows.toString(), AlipayOrderRecordModel.class);
		ali_orderlist.addAll(temp);
		listAdapter.setRecords(ali_orderlist);
		listAdapter.notifyDataSetChanged();
	}

}
