/*
 * Lists the signed-in customer's registered cars for violation lookup, and sends taps to the
 * add-car screen, the order history screen or a car's detail screen. The customer id comes from
 * the stored "customer" JSON. The car query goes through a CityServiceApi whose listener is a
 * TrafficViolationQueryCallback built with this activity. A tapped car is handed to
 * TrafficViolationDetail in the bundle under "carData". The query runs on create and again on
 * every restart, so coming back from another screen reloads it.
 */
package com.dalvabex.mywuxi.activity.mychannel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter3.TrafficViolationCarAdapter;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.model.CustomerModel;
import com.dalvabex.mywuxi.model.channel.TrafficViolationCarModel;
import com.dalvabex.mywuxi.remote.CityServiceApi;

import java.util.ArrayList;
import java.util.List;

public class TrafficViolation extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener {

	private Context mContext;
	private ImageView img_back;
	private TextView tv_title;
	
	ListView list;
	List<TrafficViolationCarModel> cars=new ArrayList<TrafficViolationCarModel>();
	
	TrafficViolationCarAdapter adapter;

	private CityServiceApi remoteLogicImpl;

	private String userId;

	private LinearLayout ll_add;

	private TextView tv_edit;

	/**
	 * Created when the instance is built, before onCreate runs, so the CityServiceApi made in
	 * onCreate can take it as its listener.
	 */
	private ApiClient.ResponseListener hcallbackListen = new TrafficViolationQueryCallback(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trafficviolation_layout);
		mContext=this;
		// Must exist before initData runs, since initData sends the query through it.
		remoteLogicImpl = new CityServiceApi(hcallbackListen);

		initView();
		// initData reads userId from the stored customer; with no stored customer, userId stays
		// null and the query is still sent with null.
		initData();
	}
	
	private void initData() {
		// An absent key gives null, which skips parsing and leaves userId as it was; on a restart
		// that keeps the previous value.
		String customerStr=PrefUtils.getString2(mContext, "customer", null);
		if (customerStr != null) {
			CustomerModel c = JSON.parseObject(customerStr,CustomerModel.class);
			userId=c.getCustomerId()+"";
		}
		showProgressDialog(mContext,"","正在加载,请稍后...");
		remoteLogicImpl.queryCars(userId);
		
	}

	private void initView() {
		img_back=(ImageView) findViewById(R.id.img_back);
		tv_title=(TextView) findViewById(R.id.tv_title);
		tv_title.setText("违章查询");
		img_back.setOnClickListener(this);
		
		tv_edit=(TextView) findViewById(R.id.tv_edit);
		tv_edit.setText("历史");
		tv_edit.setVisibility(View.VISIBLE);
		tv_edit.setOnClickListener(this);
		
		list=(ListView) findViewById(R.id.list);
		list.setOnItemClickListener(this);
		adapter=new TrafficViolationCarAdapter(mContext);
		
		ll_add=(LinearLayout) findViewById(R.id.ll_add);
		ll_add.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_add:
			// 添加车辆
			newIntentWithoutFinish(mContext, TrafficViolationAddCar.class);
			break;
		case R.id.tv_edit:
			// 违章订单
			newIntentWithoutFinish(mContext, TrafficViolationOrderHistory.class);
			break;
		case R.id.img_back:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void updateUI() {
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// 进入数据详情
		TrafficViolationCarModel car = adapter.getCar((int)id);
		setBundleSerializableValue("carData", car);
		newIntentWithoutFinish(mContext,TrafficViolationDetail.class);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Returning from the add-car or detail screen restarts this one, so the cars are queried
		// again for the current customer.
		initData();
	}
	
}
