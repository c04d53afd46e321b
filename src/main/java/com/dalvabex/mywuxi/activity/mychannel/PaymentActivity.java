/*
 * Lists the user's saved electricity accounts and links to adding an account and to electricity
 * payment history. onCreate sets up the views, builds the API around PaymentQueryCallback and
 * requests the accounts only when a customer is stored in preferences. The list adapter receives
 * mHandler, so rows can post messages that PaymentHandler handles on this activity's behalf.
 */
package com.dalvabex.mywuxi.activity.mychannel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter3.PaymentInfoAdapter;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.callback.ResponseListener;
import com.dalvabex.mywuxi.model.CustomerModel;
import com.dalvabex.mywuxi.model.PaymentInfoModel;
import com.dalvabex.mywuxi.remote.CityServiceApi;

import java.util.List;

/** 
 * @Description: 交电费的界面
 */
public class PaymentActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private TextView tv_title;
	private TextView tv_edit;
	private ImageView img_back;
	private ListView list;
	private LinearLayout ll_add;
	private CityServiceApi remoteLogic;
	Context mContext;
	PaymentInfoAdapter adapter;
	List<PaymentInfoModel> payList;
	
	ResponseListener callBack = new PaymentQueryCallback(PaymentActivity.this);
	
	/**
	 * The lint suppression covers holding a Handler as a field; the handler keeps a reference to
	 * this activity.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new PaymentHandler(PaymentActivity.this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payment_layout);
		mContext = this;
		initView();
		remoteLogic = new CityServiceApi(callBack);
		
		// With no stored customer no request is made, and the account list stays empty.
		String customer=PrefUtils.getString2(mContext, "customer",null);
		if(customer!=null){
			CustomerModel customerModel=JSON.parseObject(customer, CustomerModel.class);
			String userId = customerModel.getCustomerId()+"";
			remoteLogic.loadElectricityAccounts(userId);
		}
		
	}
	
	private void initView() {
		img_back = (ImageView)findViewById(R.id.img_back);
		tv_title = (TextView)findViewById(R.id.tv_title);
		tv_title.setText("电费");
		img_back.setOnClickListener(this);
		tv_edit = (TextView)findViewById(R.id.tv_edit);
		tv_edit.setText("历史");
		tv_edit.setOnClickListener(this);
		tv_edit.setVisibility(View.VISIBLE);
		
		list = (ListView)findViewById(R.id.list);
		list.setOnItemClickListener(this);
		// The adapter gets the handler so row actions are routed back through PaymentHandler
		// instead of being handled inside the adapter.
		adapter = new PaymentInfoAdapter(mContext,mHandler);
		list.setAdapter(adapter);
		
		ll_add = (LinearLayout)findViewById(R.id.ll_add);
		ll_add.setOnClickListener(this);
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
		case R.id.tv_edit:
			// The flag must be set before starting the history screen, because
			// AlipayOrderRecordActivity reads "isPhone" in its initView to pick electricity
			// records and the "电费充值记录" title.
			setBundleBooleanValue("isPhone", false);
			
			newIntentWithoutFinish(mContext , AlipayOrderRecordActivity.class);
			
			break;
		case R.id.ll_add:
			newIntentWithoutFinish(mContext , PaymentAddActivity.class);
			break;

		default:
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		
	}
	
}
