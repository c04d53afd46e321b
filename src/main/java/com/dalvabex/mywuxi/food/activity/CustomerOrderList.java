/*
 * Shows a list of customer orders and lets the user rate the restaurant of a tapped order.
 * onCreate builds a FoodApi around a CustomerOrderCallback that holds this activity and wires the
 * header and list. loadOrders then sets an adapter and requests the orders. Tapping a row stores
 * that order's restaurant id under "initRestId" and opens CommentC2B, which reads the same key in
 * its onCreate.
 */
package com.dalvabex.mywuxi.food.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.food.BaseListAdapter;
import com.dalvabex.mywuxi.food.api.FoodApi;
import com.dalvabex.mywuxi.food.model.CustomerOrderModel;
import com.dalvabex.mywuxi.net.callback.ResponseCallback;

/**
 * 用户订单列表
 */
public class CustomerOrderList extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private Context context;

	// header views
	private ImageView backView;
	private ImageView userView;
	private TextView titleView;

	private ListView listView;

	BaseListAdapter<CustomerOrderModel> adapter;

	private FoodApi foodApi;

	private ResponseCallback callback = new CustomerOrderCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.food_activity_customerorder);
		context = this;

		foodApi = new FoodApi(callback);
		initViews();

		loadOrders();
	}

	private void initViews() {
		backView = (ImageView) findViewById(R.id.back_iv);
		backView.setOnClickListener(this);

		userView = (ImageView) findViewById(R.id.user_iv);
		userView.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.title_tv);
		titleView.setText("美食");

		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(this);
	}

	private void loadOrders() {
		adapter = new CustomerOrderAdapter(this,
				this, null, R.layout.food_listitem_customerorder);
		listView.setAdapter(adapter);

		showProgressDialog(context, "", "正在加载，请稍后...");
		// A single request with fixed string arguments; this class keeps no paging state, so no
		// further pages are requested from here.
		foodApi.getCustomerOrders(null, "8", "0", "10");
	}

	@Override
	public void updateUI() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.back_iv:
			finish();
			break;
		case R.id.user_iv:
			newIntentWithoutFinish(context, MineManager.class);
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The tapped row's position indexes the adapter directly, since this class adds no header
		// rows to the list.
		CustomerOrderModel order = adapter.getItem(position) ;
		
		String restId = order.getRestId();
		
		// Has to be stored before the new screen starts, because CommentC2B reads "initRestId"
		// during its own onCreate.
		setBundleStringValue("initRestId", restId);
		
		newIntentWithoutFinish(context, CommentC2B.class);
		
	}

}
