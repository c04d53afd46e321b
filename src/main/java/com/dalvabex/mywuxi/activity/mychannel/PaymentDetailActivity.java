/*
 * Shows the balance of one electricity account and creates a recharge order for it. initData reads
 * the customer id from preferences and the "account" string from the bundle, takes unit id, unit
 * name and card id from resources, and queries the balance with the reply going to
 * PaymentDetailCallback. updateUIView copies paymentInfo into the three text views once it is set.
 * The pay button then sends that balance, together with the account's contract number, user code
 * and name, to createElectricityRechargeOrder. onCreate runs initView, creates remoteLogic and
 * only then calls initData, which needs remoteLogic.
 */
package com.dalvabex.mywuxi.activity.mychannel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.callback.ResponseListener;
import com.dalvabex.mywuxi.model.CustomerModel;
import com.dalvabex.mywuxi.model.PaymentInfoModel;
import com.dalvabex.mywuxi.model.channel.AlipayOrderModel;
import com.dalvabex.mywuxi.pay.PayManager.PayCallback;
import com.dalvabex.mywuxi.remote.CityServiceApi;

/** 
 * @Description: 交电费
 */
public class PaymentDetailActivity extends BaseActivity implements View.OnClickListener {
	private TextView tv_title;
	private ImageView img_back;
	private ImageView payment_detail_pay_iv;
	CityServiceApi remoteLogic;
	Context mContext;
	private TextView payment_detail_account_tv;
	private TextView payment_detail_unit_tv;
	private TextView payment_detail_balance_tv;
	PaymentInfoModel paymentInfo;
	
	/**
	 * Stays null until initData reads the "account" bundle value; a missing key is passed
	 * unchanged to the balance query.
	 */
	private String account = null;
	private String userId = null;
	private String payUnitId;
	private String payUnitName;
	private String cardId;
	
	/**
	 * Set to null here and not assigned by any of this activity's own methods.
	 */
	AlipayOrderModel pom = null;
	ResponseListener callBack = new PaymentDetailCallback(PaymentDetailActivity.this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payment_detail_layout);
		mContext = this;
		initView();
		remoteLogic = new CityServiceApi(callBack);
		// Must come after remoteLogic is created, because initData issues the balance query
		// through it.
		initData();
	}
	private void initData() {
		String customer=PrefUtils.getString2(mContext, "customer",null);
		if(customer!=null){
			CustomerModel customerModel=JSON.parseObject(customer, CustomerModel.class);
			userId = customerModel.getCustomerId()+"";
		}
		account = getBundleStringValue("account");
		payUnitId = getResources().getString(R.string.payUnitId);
		payUnitName = getResources().getString(R.string.payUnitName);
		cardId = getResources().getString(R.string.cardId);
		remoteLogic.queryElectricityBalance(payUnitId, payUnitName, account, cardId, userId);
	}
	
	/**
	 * Does nothing until the balance callback has set paymentInfo.
	 */
	public void updateUIView() {
		if(paymentInfo!=null){
			payment_detail_account_tv.setText(paymentInfo.getAccount());
			payment_detail_unit_tv.setText(getResources().getString(R.string.payUnitName));
			// The balance is shown with "元" appended, so a balance of 35.5 reads "35.5元".
			payment_detail_balance_tv.setText(paymentInfo.getBalance()+"元");
		}
	}
	
	private void initView() {
		img_back = (ImageView)findViewById(R.id.img_back);
		tv_title = (TextView)findViewById(R.id.tv_title);
		tv_title.setText("电费");
		img_back.setOnClickListener(this);
		payment_detail_pay_iv = (ImageView)findViewById(R.id.payment_detail_pay_iv);
		payment_detail_pay_iv.setOnClickListener(this);
		payment_detail_account_tv = (TextView)findViewById(R.id.payment_detail_account_tv);
		payment_detail_unit_tv = (TextView)findViewById(R.id.payment_detail_unit_tv);
		payment_detail_balance_tv = (TextView)findViewById(R.id.payment_detail_balance_tv);
		
		TextView not_pay_tv = (TextView) findViewById(R.id.not_pay_tv);
		// The not-paid text uses its own listener rather than this activity's onClick switch.
		not_pay_tv.setOnClickListener(new PaymentUnpayClickListener(PaymentDetailActivity.this));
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
		case R.id.payment_detail_pay_iv:
			// Until the balance reply has set paymentInfo, tapping pay does nothing.
			if (paymentInfo != null) {
				// The order amount is the queried balance. Subject and body are both the prefix
				// plus the account, so account "12345" gives "示例城缴电费-12345".
				remoteLogic.createElectricityRechargeOrder(userId, "示例城缴电费-" + account
						, paymentInfo.getBalance(), "示例城缴电费-" + account, payUnitId, cardId
						, account, paymentInfo.getContractNo(), paymentInfo.getUserCode()
						, paymentInfo.getAccountName(),mContext);
			}
			break;

		default:
			break;
		}

	}

	/**
	 * Initialised at construction, so the payment-result callback is bound to this activity before
	 * any order is created.
	 */
	PayCallback payCallBack = new PayDialogCallback(PaymentDetailActivity.this);

	
	
}
