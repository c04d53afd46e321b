/*
 * Shows one water-fee account's current bill and starts payment for it. The account arrives in the
 * launch bundle under "data". initData asks loadFeeDetail for the bill, and feeCallBack parses it
 * into paymentDetailModel and fills the views through updateUIView. Tapping pay while the status
 * is "待付款" sends payFee with the summed amount through the same ApiClient. The created order
 * therefore also reaches feeCallBack, which tells it apart by the absence of "feeResult" and
 * forwards it to PayManager. payCallBack shows the payment result and closes the screen on
 * success.
 */
package com.dalvabex.mywuxi.activity.mychannel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.pay.PayManager;
import com.dalvabex.mywuxi.pay.callback.PayCallbackListener;
import com.dalvabex.mywuxi.net.callback.ResponseCallback;
import com.dalvabex.mywuxi.api.ApiClient;
import com.dalvabex.mywuxi.util.PrefsUtil;
import com.dalvabex.mywuxi.model.CustomerModel;
import com.dalvabex.mywuxi.model.PaymentInfoModel;
import com.dalvabex.mywuxi.model.channel.PaymentDetailModel;
import com.dalvabex.mywuxi.model.channel.paymentDetailPayModel;

import java.math.BigDecimal;

public class WaterPaymentDetailActivity extends BaseActivity implements
		View.OnClickListener {
	private ImageView img_back;
	private TextView tv_title;

	private TextView payment_detail_account_tv;
	private TextView payment_detail_unit_tv;
	private TextView payment_detail_balance_tv;
	private ImageView payment_detail_pay_iv;

	private LinearLayout note_ll;
	private TextView note_tv;
	ApiClient feeRemoteLogic;

	private PaymentInfoModel data;

	paymentDetailPayModel paymentDetailPayModel;
	PaymentDetailModel paymentDetailModel;

	Context mContext;

	/**
	 * Stays null when no customer is stored, and is then passed as null to both requests.
	 */
	private String userId = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payment_detail_layout);

		mContext = this;

		initView();

		// Must be set before initData, which reads the fee id and account from it; the key matches
		// the one WaterPaymentActivity puts in the bundle.
		data = (PaymentInfoModel) getBundleSerializableValue("data");
		feeRemoteLogic = new ApiClient(feeCallBack);
		initData();

	}

	private void initData() {
		String uVO = PrefsUtil.get(mContext, "customer", null);
		if (uVO != null) {
			CustomerModel vo = JSON.parseObject(uVO, CustomerModel.class);
			userId = vo.getCustomerId() + "";
		}
		feeRemoteLogic.loadFeeDetail(data.getFeeId(), "1", data.getAccount(),
				userId);

	}

	public void updateUIView() {
		// Nothing is shown until a bill has been parsed.
		if (paymentDetailModel == null) {
			return;
		}
		payment_detail_account_tv.setText(paymentDetailModel.getAccount());
		payment_detail_unit_tv.setText(data.getCompanyName());
		// Any status other than "待付款" (awaiting payment) is shown in place of the amount; only
		// "错误状态" also reveals the note row.
		if (!paymentDetailModel.getStatus().equals("待付款")) {
			payment_detail_balance_tv.setText(paymentDetailModel.getStatus());
			if (paymentDetailModel.getStatus().equals("错误状态")) {
				note_ll.setVisibility(View.VISIBLE);
				note_tv.setText(paymentDetailModel.getNote());
			}
		} else {
			// The amount due is fee plus late fee plus service fee, e.g. 30.5 + 1.2 + 0.0 shows
			// "31.7元" (added as decimals, so no extra digits).
			BigDecimal money = BigDecimal.valueOf(paymentDetailModel.getFee_money())
					.add(BigDecimal.valueOf(paymentDetailModel.getLate_money()))
					.add(BigDecimal.valueOf(paymentDetailModel.getCounter_money()));

			// toPlainString never uses exponent notation, so the sum always reads as plain digits
			// before the currency sign.
			payment_detail_balance_tv.setText(money.toPlainString() + "元");
		}

	}

	private void initView() {
		img_back = (ImageView) findViewById(R.id.img_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("水费");
		img_back.setOnClickListener(this);
		payment_detail_pay_iv = (ImageView) findViewById(R.id.payment_detail_pay_iv);
		payment_detail_pay_iv.setOnClickListener(this);

		payment_detail_account_tv = (TextView) findViewById(R.id.payment_detail_account_tv);
		payment_detail_unit_tv = (TextView) findViewById(R.id.payment_detail_unit_tv);
		payment_detail_balance_tv = (TextView) findViewById(R.id.payment_detail_balance_tv);
		note_tv = (TextView) findViewById(R.id.note_tv);
		note_ll = (LinearLayout) findViewById(R.id.note_ll);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.payment_detail_pay_iv:
			// Applies the same rule as the display: only a bill awaiting payment can be paid, and
			// before the bill loads paymentDetailModel is null, so the tip is shown.
			if (paymentDetailModel != null
					&& paymentDetailModel.getStatus().equals("待付款")) {
				// Summed exactly as in updateUIView, so the amount sent matches the one on screen.
				BigDecimal money = BigDecimal.valueOf(paymentDetailModel.getFee_money())
						.add(BigDecimal.valueOf(paymentDetailModel.getLate_money()))
						.add(BigDecimal.valueOf(paymentDetailModel.getCounter_money()));

				// The subject and description arguments are the same fixed prefix followed by the
				// account number.
				feeRemoteLogic.payFee(paymentDetailModel.getMonth(), "1",
						"逛睢宁缴水费-" + paymentDetailModel.getAccount(), userId,
						money.toPlainString(), "逛睢宁缴水费-"
								+ paymentDetailModel.getAccount(),
						paymentDetailModel.getAccount(),
						paymentDetailModel.getSys_fee_result_id());

			} else {
				showTip("暂时不可缴费");
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Serves both requests made through feeRemoteLogic; the "feeResult" substring test decides
	 * whether a reply is a bill or a created order.
	 */
	private ResponseCallback feeCallBack = new ResponseCallback() {

		@Override
		public void DataCallSuccess(Object result) {
			String body = (String)result;
			if (body.contains("feeResult")) {
				paymentDetailModel = JSON.parseObject(body,
						PaymentDetailModel.class);
				updateUIView();
				cancelProgressDialog();
			} else {
				// The created order goes to the billing service, whose outcome reaches payCallBack.
				paymentDetailPayModel = JSON.parseObject(body,
						paymentDetailPayModel.class);
				new PayManager(mContext, payCallBack).pay(paymentDetailPayModel.getOrderNumber(),
						paymentDetailPayModel.getRealMoney(), paymentDetailPayModel.getProductName(),
						paymentDetailPayModel.getOrderDescription(),
						"http://www.city-service.example/mycity/water.do?method=alipayWaterAsynchronous");
			}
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

	@Override
	public void updateUI() {

	}

	/**
	 * Receives the payment outcome from PayManager; success closes the screen, and a failure
	 * leaves it open so the user can tap pay again.
	 */
	PayCallbackListener payCallBack = new PayCallbackListener() {
		@Override
		public void payCallbackTrue(String message) {
			showTip(message);
			finish();
		}

		@Override
		public void payCallbackFail(String message) {
			showTip(message);
		}
	};

}
