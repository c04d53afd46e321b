/*
 * Lists coupons in a pull-to-refresh list that can be pulled from both ends. The data is a fixed
 * list of strings filled locally, and no request is made. showCoupons creates the CouponsAdapter
 * on its first call and afterwards only replaces its data; item taps do nothing.
 */
package com.dalvabex.mywuxi.bangbb.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.food.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮帮帮我的优惠券
 * 
 */
public class CouponsActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{
	Context context;
	private ImageView backButton;
	private TextView titleView;
	private PullToRefreshListView refreshList;
	private ListView listView;
	private BaseListAdapter<String> adapter;
	List<String> coupons=new ArrayList<String>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bang_coupons_order);
		context=this;
		initViews();
		// loadCoupons runs after initViews because showCoupons sets the adapter on listView, which
		// initViews assigns.
		loadCoupons();
	}
	
	/**
	 * Appends seven identical entries without clearing the list, so each call grows it by seven.
	 */
	private void loadCoupons() {
		coupons.add("押金抵用券");
		coupons.add("押金抵用券");
		coupons.add("押金抵用券");
		coupons.add("押金抵用券");
		coupons.add("押金抵用券");
		coupons.add("押金抵用券");
		coupons.add("押金抵用券");
		showCoupons(coupons);
	}
	private void initViews(){
		backButton=(ImageView) findViewById(R.id.img_back);
		backButton.setOnClickListener(this);
		titleView=(TextView) findViewById(R.id.tv_title);
		titleView.setText("我的订单");
		refreshList=(PullToRefreshListView) findViewById(R.id.bang_coupons_ptrlistview);
		// Item clicks are registered on the inner ListView taken from the refresh view.
		listView=refreshList.getRefreshableView();
		listView.setOnItemClickListener(this);
		// 设置模式
		refreshList.setMode(PullToRefreshBase.Mode.BOTH);
		// getLoadingLayoutProxy(false, true) targets only the end (pull-up) loading layout, so
		// only that layout's pull label changes.
		refreshList.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");		
		// 设置监听器
		refreshList.setOnRefreshListener(new CouponsRefreshListener(this));
		
	}
	
	public void showCoupons(List<String> coupons) {
		if (adapter == null) {
			adapter = new CouponsAdapter(this, context,
					coupons, R.layout.bang_coupons_listitem);
			listView.setAdapter(adapter);
		}else{
			adapter.setData(coupons);
		}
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
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
	}
}
