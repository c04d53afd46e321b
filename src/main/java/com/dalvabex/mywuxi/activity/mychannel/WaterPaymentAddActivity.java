/*
 * Registers a new water-fee account for the signed-in customer. The user picks a payment unit from
 * a popup list at the bottom of the screen, and the choice is written into payment_add_unit_tv.
 * The user also types an account number. The add button sends the unit text, the number, the type
 * "1" and the stored customer id through addRemoteLogic. addCallBack closes the progress dialog;
 * on success it shows a notice and finishes, which triggers the account list's reload in
 * onRestart.
 */
package com.dalvabex.mywuxi.activity.mychannel;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter.channel.PaymentUnitAdapter;
import com.dalvabex.mywuxi.net.callback.ResponseCallback;
import com.dalvabex.mywuxi.api.ApiClient;
import com.dalvabex.mywuxi.util.PrefsUtil;
import com.dalvabex.mywuxi.model.CustomerModel;

public class WaterPaymentAddActivity extends BaseActivity implements
		View.OnClickListener {
	private ImageView img_back;
	private TextView tv_title;
	PopupWindow pw;
	private ImageView payment_add_next_iv;
	private TextView payment_add_unit_tv;
	private LinearLayout payment_unit_linear;
	private EditText payment_num_edit;
	private Button add;

	private ApiClient addRemoteLogic;

	private PaymentUnitAdapter payUnitadapter;
	private Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payment_add_layout);
		mContext = this;
		// initCustom reads userId before any click can send it; initPopwindow needs mContext,
		// which is set just above.
		initCustom();
		initView();
		initPopwindow();
		addRemoteLogic = new ApiClient(addCallBack);
	}
	
	private String userId;
	private String paymentNum;
	private void initCustom() {
		String uVO = PrefsUtil.get(mContext, "customer", null);
		if (uVO != null) {
			CustomerModel vo = JSON.parseObject(uVO, CustomerModel.class);
			userId = vo.getCustomerId() + "";
		}
	}

	private void initView() {
		img_back = (ImageView) findViewById(R.id.img_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("水费");
		img_back.setOnClickListener(this);
		payment_add_next_iv = (ImageView) findViewById(R.id.payment_add_next_iv);
		payment_add_next_iv.setOnClickListener(this);
		payment_add_unit_tv = (TextView) findViewById(R.id.payment_add_unit_tv);
		// Starts with the default water unit name from resources, so an account can be added
		// without opening the picker.
		payment_add_unit_tv.setText(getResources().getString(R.string.waterPayUnitName));
		payment_unit_linear = (LinearLayout) findViewById(R.id.payment_unit_linear);
		payment_unit_linear.setOnClickListener(this);
		payment_num_edit = (EditText) findViewById(R.id.payment_num_edit);
		add = (Button) findViewById(R.id.add);
		add.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.payment_unit_linear:
		case R.id.payment_add_next_iv:
			// The anchor view only supplies a window token; Gravity.BOTTOM with zero offsets pins
			// the popup to the bottom edge of the screen.
			pw.showAtLocation(v, Gravity.BOTTOM, 0, 0);
			break;
		case R.id.add:
			paymentNum = payment_num_edit.getText().toString();
			// TextUtils.isEmpty is true for both null and "", so either one shows the tip; text
			// made only of spaces is not rejected and is sent as typed.
			if (TextUtils.isEmpty(paymentNum) || paymentNum == null) {
				showTip("请输入户号");
			} else {
				// The unit's displayed name, not a separate code, is what gets sent as companyId.
				String companyId = payment_add_unit_tv.getText().toString();
				showProgressDialog(mContext, "", "正在加载,请稍后...");
				addRemoteLogic.addPayment(companyId, paymentNum, "1", userId);
				
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Builds the unit picker popup; onClick shows it for the unit row and the next arrow.
	 */
	private void initPopwindow() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.payment_unit_poplayout, null,
				false);
		// The false focus flag in the constructor is overridden below by setFocusable(true); the
		// background drawable set below is what lets outside touches close the window.
		pw = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, false);

		// 设置弹窗可点击
		pw.setFocusable(true);
		// 设置弹窗外是否可以点击
		pw.setOutsideTouchable(true);
		// 设置弹窗背景
		pw.setBackgroundDrawable(new BitmapDrawable());
		TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
		TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
		tv_cancel.setOnClickListener(this);
		tv_sure.setOnClickListener(this);

		ListView feeList = (ListView) view.findViewById(R.id.list_fee);
		payUnitadapter = new PaymentUnitAdapter(mContext);
		feeList.setAdapter(payUnitadapter);
		feeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The row position indexes the static paymentUnitItems array directly, so the
				// adapter must list units in that order; tapping the third row picks
				// paymentUnitItems[2].
				String item = PaymentUnitAdapter.paymentUnitItems[position];
				payment_add_unit_tv.setText(item);
				pw.dismiss();
			}
		});

	}

	@Override
	public void updateUI() {

	}

	private ResponseCallback addCallBack = new ResponseCallback() {

		@Override
		public void DataCallSuccess(Object result) {
			cancelProgressDialog();
			showTip("水费账户添加成功");
			// Closing returns to the screen that launched this one; for the account list, its
			// onRestart then reloads the accounts.
			finish();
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
