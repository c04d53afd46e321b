/*
 * Lets the user type an electricity account number and query its balance. The payment unit id,
 * unit name and card id come from string resources, not from user input, and the unit label shows
 * the resource name. The next button sends the typed number, those resource values and the stored
 * customer id to queryElectricityBalance, with the reply going to PaymentAddCallback. A bottom
 * popup listing payment units is also built, with its row clicks going to
 * PaymentAddItemClickListener. remoteLogic is assigned last in onCreate, after initCustom,
 * initView and initPopwindow.
 */
package com.dalvabex.mywuxi.activity.mychannel;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter3.PaymentUnitAdapter;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.callback.ResponseListener;
import com.dalvabex.mywuxi.model.CustomerModel;
import com.dalvabex.mywuxi.remote.CityServiceApi;

/** 
 * @Description: 添加电费户号的界面
 */
public class PaymentAddActivity extends BaseActivity implements View.OnClickListener {
	private TextView tv_title;
	private ImageView img_back;
	private CityServiceApi remoteLogic;
	Context mContext;
	PopupWindow pw;
	private LinearLayout payment_unit_linear;
	private ImageView payment_add_next_iv;
	private TextView payment_add_unit_tv;
	private EditText payment_num_edit;
	private PaymentUnitAdapter payUnitadapter;
	
	private String userId;
	String paymentNum;
	/**
	 * Created when the activity is constructed, so it is bound to this instance before onCreate
	 * builds remoteLogic from it.
	 */
	ResponseListener callBack = new PaymentAddCallback(PaymentAddActivity.this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payment_add_layout);
		mContext = this;
		initCustom();
		initView();
		initPopwindow();
		remoteLogic = new CityServiceApi(callBack);
		
	}
	
	/**
	 * If no customer is stored, userId stays null and the balance query later sends null.
	 */
	private void initCustom() {
		String customer=PrefUtils.getString2(mContext, "customer",null);
		if(customer!=null){
			CustomerModel customerModel=JSON.parseObject(customer, CustomerModel.class);
			userId = customerModel.getCustomerId()+"";
		}
	}

	private void initView() {
		img_back = (ImageView)findViewById(R.id.img_back);
		tv_title = (TextView)findViewById(R.id.tv_title);
		tv_title.setText("电费");
		img_back.setOnClickListener(this);
		payment_add_next_iv = (ImageView) findViewById(R.id.payment_add_next_iv);
		payment_add_next_iv.setOnClickListener(this);
		payment_add_unit_tv = (TextView) findViewById(R.id.payment_add_unit_tv);
		// The label is filled from the same resource used as payUnitName in the query, so the
		// screen and the request name the same unit.
		payment_add_unit_tv.setText(getResources().getString(R.string.payUnitName));
		payment_unit_linear = (LinearLayout) findViewById(R.id.payment_unit_linear);
		payment_unit_linear.setOnClickListener(this);
		payment_num_edit = (EditText) findViewById(R.id.payment_num_edit);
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
		case R.id.payment_add_next_iv:
			paymentNum = payment_num_edit.getText().toString();
			// An empty account field stops here with a tip, and no query is sent.
			if (TextUtils.isEmpty(paymentNum) || paymentNum == null) {
				showTip("请输入户号");
				return;
			}
			// All three values are fixed per build through resources, so every query from this
			// screen targets the same unit and card.
			String payUnitId = getResources().getString(R.string.payUnitId);
			String payUnitName = getResources().getString(R.string.payUnitName);
			String cardId = getResources().getString(R.string.cardId);
			remoteLogic.queryElectricityBalance(payUnitId, payUnitName, paymentNum, cardId, userId);
			break;

		default:
			break;
		}

	}
	

	private void initPopwindow() {
		LayoutInflater inflater = (LayoutInflater) PaymentAddActivity.this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.payment_unit_poplayout, null, false);
		// The popup spans the full width and wraps its height; it is then made focusable and
		// outside-touchable.
		pw = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, false);
		pw.setFocusable(true);
		pw.setOutsideTouchable(true);
		// A background drawable is set so that touches outside the popup can dismiss it on older
		// Android releases.
		pw.setBackgroundDrawable(new BitmapDrawable());

		TextView cancelTv = (TextView) view.findViewById(R.id.tv_cancel);
		TextView sureTv = (TextView) view.findViewById(R.id.tv_sure);
		cancelTv.setOnClickListener(this);
		sureTv.setOnClickListener(this);
		ListView feeList = (ListView) view.findViewById(R.id.list_fee);
		payUnitadapter = new PaymentUnitAdapter(mContext);
		feeList.setAdapter(payUnitadapter);
		// Unit rows are handled by a separate listener holding this activity, while the popup's
		// cancel and sure views are routed to this activity's onClick.
		feeList.setOnItemClickListener(new PaymentAddItemClickListener(PaymentAddActivity.this));
	}


}
