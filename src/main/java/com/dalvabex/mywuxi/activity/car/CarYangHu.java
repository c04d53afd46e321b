/*
 * A car-care hub screen that routes clicks to other screens. initView wires the order, voucher,
 * collection, package and category views to onClick. onClick maps each view id to one target
 * class, which it hands with mContext to the base class's newIntentWithoutFinish; img_back
 * finishes instead. The two embedded lists get their adapters and then have their heights fitted
 * by AppUtils.fitListViewHeight. Only taps on the store list are routed, to CarServiceActivity.
 */
package com.dalvabex.mywuxi.activity.car;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter2.CarStoreAdapter;
import com.dalvabex.mywuxi.adapter2.TaoCanAdapter;
import com.dalvabex.mywuxi.util.AppUtils;

public class CarYangHu extends BaseActivity implements OnClickListener,
		OnItemClickListener {

	private Context mContext;
	private ImageView img_back;
	private LinearLayout ll_collection,ll_toserve, ll_toPingLun, ll_toPayBack, ll_allorder,
			ll_voucher;
	private ListView list_carstore,list_taocan;
	private CarStoreAdapter carStoreAdapter;
	private TaoCanAdapter taoCanAdapter;
	private RelativeLayout petrolbg92_rela;
	
	private LinearLayout car_yh_wash_linear,car_yh_beauty_ll,car_yh_repair_ll,car_yh_care_linear;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.car_yh_activity_layout);
		// mContext is assigned before initView, which passes it to both adapters and later to each
		// newIntentWithoutFinish call.
		mContext = this;
		initView();
	}

	private void initView() {
		img_back = (ImageView) findViewById(R.id.img_back);
		img_back.setOnClickListener(this);
		ll_toserve = (LinearLayout) findViewById(R.id.ll_toserve);
		ll_toPingLun = (LinearLayout) findViewById(R.id.ll_toPingLun);
		ll_toPayBack = (LinearLayout) findViewById(R.id.ll_toPayBack);
		ll_allorder = (LinearLayout) findViewById(R.id.ll_allorder);
		ll_voucher = (LinearLayout) findViewById(R.id.ll_voucher);
		ll_collection = (LinearLayout) findViewById(R.id.ll_collection);
		list_carstore = (ListView) findViewById(R.id.list_carstore);
		list_taocan = (ListView) findViewById(R.id.list_taocan);
		petrolbg92_rela = (RelativeLayout) findViewById(R.id.petrolbg92_rela);

		petrolbg92_rela.setOnClickListener(this);
		// 全部单点击事件
		ll_toserve.setOnClickListener(this);
		ll_toPingLun.setOnClickListener(this);
		ll_toPayBack.setOnClickListener(this);
		ll_allorder.setOnClickListener(this);
		ll_voucher.setOnClickListener(this);
		ll_collection.setOnClickListener(this);
		
		list_carstore.setOnItemClickListener(this);
		list_taocan.setOnItemClickListener(this);
		
		car_yh_wash_linear=(LinearLayout)findViewById(R.id.car_yh_wash_linear);
		car_yh_beauty_ll=(LinearLayout)findViewById(R.id.car_yh_beauty_ll);
		car_yh_repair_ll=(LinearLayout)findViewById(R.id.car_yh_repair_ll);
		car_yh_care_linear=(LinearLayout)findViewById(R.id.car_yh_care_linear);
		
		car_yh_wash_linear.setOnClickListener(this);
		car_yh_beauty_ll.setOnClickListener(this);
		car_yh_repair_ll.setOnClickListener(this);
		car_yh_care_linear.setOnClickListener(this);
		// Each list gets its adapter before AppUtils.fitListViewHeight is called on it, so the
		// list already holds that adapter when it is fitted.
		carStoreAdapter = new CarStoreAdapter(mContext);
		list_carstore.setAdapter(carStoreAdapter);
		AppUtils.fitListViewHeight(list_carstore);
		taoCanAdapter = new TaoCanAdapter(mContext);
		list_taocan.setAdapter(taoCanAdapter);
		AppUtils.fitListViewHeight(list_taocan);
		
		

	}

	

	@Override
	public void updateUI() {

	}

	@Override
	public void onClick(View v) {
		// There is one case per registered view. Each destination pairs a view id with a single
		// target class, so adding a screen means adding both a listener in initView and a case
		// here.
		switch (v.getId()) {
		case R.id.petrolbg92_rela:
			newIntentWithoutFinish(mContext, TaoCanInfoActivity.class);
			break;
		case R.id.car_yh_wash_linear:
			newIntentWithoutFinish(mContext, CarWashActivity.class);
			break;
		case R.id.car_yh_care_linear:
			newIntentWithoutFinish(mContext, CarCareActivity.class);
			break;
		case R.id.car_yh_beauty_ll:
			newIntentWithoutFinish(mContext, CarBeautyActivity.class);
			break;
		case R.id.car_yh_repair_ll:
			newIntentWithoutFinish(mContext, CarRepairActivity.class);
			break;
		case R.id.ll_toserve:
			newIntentWithoutFinish(mContext, ToServe.class);
			break;
		case R.id.ll_toPingLun:
			newIntentWithoutFinish(mContext, ToPingLun.class);
			break;
		case R.id.ll_toPayBack:
			newIntentWithoutFinish(mContext, ToPayBack.class);
			break;
		case R.id.ll_allorder:
			newIntentWithoutFinish(mContext, AllOrder.class);
			break;
		case R.id.ll_voucher:
			newIntentWithoutFinish(mContext, Voucher.class);
			break;
		case R.id.ll_collection:
			newIntentWithoutFinish(mContext, Collection.class);
			break;
		case R.id.img_back:
			finish();
			break;
		default:
			break;

		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Dispatches on the list's id. Any row of list_carstore leads to CarServiceActivity
		// regardless of position or id, while rows of list_taocan fall to the default case.
		switch (parent.getId()) {
		case R.id.list_carstore:
			newIntentWithoutFinish(mContext, CarServiceActivity.class);
			break;

		default:
			break;
		}
	}
}
