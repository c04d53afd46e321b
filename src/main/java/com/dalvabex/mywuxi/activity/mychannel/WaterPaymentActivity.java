/*
 * Lists the customer's registered water-fee accounts and links to three other screens: history,
 * add-account and per-account detail. initData loads the list through listRemoteLogic, and
 * listCallBack passes the parsed results to the adapter. initData runs again in onRestart, so
 * coming back from any pushed screen, for instance after adding an account, reloads the list. The
 * adapter is given mHandler; a message with what 0 carrying a PaymentInfoModel opens the detail
 * screen for that account.
 */
package com.dalvabex.mywuxi.activity.mychannel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter.channel.WaterPaymentListAdapter;
import com.dalvabex.mywuxi.net.callback.ResponseCallback;
import com.dalvabex.mywuxi.api.ApiClient;
import com.dalvabex.mywuxi.util.PrefsUtil;
import com.dalvabex.mywuxi.model.CustomerModel;
import com.dalvabex.mywuxi.model.PaymentInfoModel;

import java.util.List;

public class WaterPaymentActivity extends BaseActivity implements
		View.OnClickListener, android.widget.AdapterView.OnItemClickListener {
	private ImageView img_back;
	private TextView tv_title;
	private TextView tv_edit;
	private LinearLayout ll_add;
	private ListView list;
	private ApiClient listRemoteLogic;

	WaterPaymentListAdapter adapter;

	Context mContext;

	List<PaymentInfoModel> payList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payment_layout);
		mContext = this;
		initView();
		// Created after initView and before initData, which needs it to send the request.
		listRemoteLogic = new ApiClient(listCallBack);
		initData();
	}

	private void initData() {
		String uVO = PrefsUtil.get(mContext, "customer", null);
		// Without a stored customer nothing is requested and no progress dialog is shown.
		if (uVO != null) {
			CustomerModel vo = JSON.parseObject(uVO, CustomerModel.class);
			String userId = vo.getCustomerId() + "";

			showProgressDialog(mContext, "", "正在加载,请稍后...");
			listRemoteLogic.loadPayments(userId, "1");
		}
	}

	private void initView() {
		img_back = (ImageView) findViewById(R.id.img_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("水费");
		img_back.setOnClickListener(this);
		tv_edit = (TextView) findViewById(R.id.tv_edit);
		tv_edit.setText("历史");
		tv_edit.setOnClickListener(this);
		// tv_edit serves here as a history link that opens the water record list.
		tv_edit.setVisibility(View.VISIBLE);
		list = (ListView) findViewById(R.id.list);
		list.setOnItemClickListener(this);

		// The adapter receives mHandler, the route by which row actions reach this screen.
		adapter = new WaterPaymentListAdapter(mContext, mHandler);
		list.setAdapter(adapter);
		ll_add = (LinearLayout) findViewById(R.id.ll_add);
		ll_add.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.tv_edit:
			newIntentWithoutFinish(mContext, WaterAlipayOrderRecordActivity.class);
			break;
		case R.id.ll_add:
			newIntentWithoutFinish(mContext, WaterPaymentAddActivity.class);
			break;

		default:
			break;
		}
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// Stored in the bundle under "data", the key WaterPaymentDetailActivity reads
				// back; putSerializable requires the model to be Serializable.
				PaymentInfoModel data = (PaymentInfoModel) msg.obj;
				Bundle bundle = new Bundle();
				bundle.putSerializable("data", data);
				newIntentWithoutFinish(mContext, WaterPaymentDetailActivity.class, bundle);
				break;
			}
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public void updateUI() {

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Reloads the accounts each time the activity returns from the stopped state.
		initData();
	}

	private ResponseCallback listCallBack = new ResponseCallback() {

		@Override
		public void DataCallSuccess(Object result) {
			cancelProgressDialog();
			String body = (String)result;
			// The body is parsed as a JSON array of PaymentInfoModel.
			payList = JSON.parseArray(body, PaymentInfoModel.class);
			// Each load replaces the adapter's rows with the fresh list, so rows do not repeat
			// after onRestart.
			adapter.setItems(payList);
		}

		@Override
		public void DataCallFail(String errorMessage, Exception e) {
			cancelProgressDialog();
			showTip(errorMessage);
		}

		@Override
		public void DataCallState(String message) {
			cancelProgressDialog();
			showTip(message);
		}

	};

}
