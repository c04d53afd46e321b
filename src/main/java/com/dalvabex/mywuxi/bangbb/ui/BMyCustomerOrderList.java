/*
 * Lists the signed-in helper's customer orders in a pull-to-refresh list and opens a detail screen
 * for a tapped order. onCreate first binds an adapter to the empty orders list. It then reads the
 * stored user id and, only when one exists, shows a progress dialog and asks the ApiClient for
 * page 1 with 10 orders. The answer goes to CustomerOrderResponseCallback and pull events go to
 * CustomerOrderRefreshListener; both are given this activity. The orders list, api and paging
 * fields are package-visible.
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
import com.dalvabex.mywuxi.api.ApiClient;
import com.dalvabex.mywuxi.food.BaseListAdapter;
import com.dalvabex.mywuxi.bangbb.model.BOrderModel;
import com.dalvabex.mywuxi.net.callback.ResponseCallback;
import com.dalvabex.mywuxi.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

/** 
 * @ClassName: BMyCustomerOrderList 
 * @Description: 客户订单
 *  
 */
public class BMyCustomerOrderList extends BaseActivity implements View.OnClickListener , AdapterView.OnItemClickListener {

	Context context;
	private ImageView backImg;
	private TextView titleTv;
	private ListView listView;
	PullToRefreshListView pullRefreshList;
	
	private BaseListAdapter<BOrderModel> adapter;
	ApiClient api;
	
	List<BOrderModel> orders = new ArrayList<BOrderModel>();
	int pageNo = 1;
	int pageSize = 10;
	boolean hasMore = true;
	private String userId = null;
	/**
	 * Created during field initialization, so it already exists when onCreate builds the ApiClient
	 * around it.
	 */
	ResponseCallback callback = new CustomerOrderResponseCallback(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bang_mycm_order);
		context = this;
		initViews();
		
		// Called with the still-empty list so the adapter exists before any data arrives; later
		// calls take the else branch and only pass new data.
		showOrders(orders);
		
		
		userId = PrefsUtil.get(context, "b_user_id", null);
		api = new ApiClient(callback);
		
		// Without a stored user id no request is sent and the list stays empty.
		if (userId != null){
			showProgressDialog(context, "", "正在加载中...");
			api.getCustomerOrders(userId, pageNo, pageSize);
		}
		
	}
	
	private void initViews(){
		backImg = (ImageView)findViewById(R.id.img_back);
		backImg.setOnClickListener(this);
		titleTv = (TextView)findViewById(R.id.tv_title);
		titleTv.setText("客户订单");

		pullRefreshList=(PullToRefreshListView) findViewById(R.id.bang_mycm_order_ptrlistview);
		listView = pullRefreshList.getRefreshableView();
		
		listView.setOnItemClickListener(this);
		// BOTH allows pulling from the top and from the bottom; the proxy for (false, true) covers
		// only the bottom loading layout, so only the pull-up label changes.
		pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
		pullRefreshList.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");
		pullRefreshList.setOnRefreshListener(new CustomerOrderRefreshListener(this));
	}
	
	
	public void showOrders(List<BOrderModel> orders){
		if(adapter==null){
			adapter=new CustomerOrderAdapter(this, context, orders, R.layout.bang_cm_order_listitem);
			listView.setAdapter(adapter);
		}else{
			adapter.setData(orders);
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
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The code treats the first order row as position 1, so position 1 maps to index 0. The
		// lookup uses this activity's orders list, so that list must hold the same items, in the
		// same order, as the adapter. The order is stored under the key BMyCustomerOrderDetail
		// reads.
		if (orders.size() > 0) {
			setBundleSerializableValue("b_publish_order_key", orders.get(position - 1));
			newIntentWithoutFinish(context, BMyCustomerOrderDetail.class);
		}
	}

}
