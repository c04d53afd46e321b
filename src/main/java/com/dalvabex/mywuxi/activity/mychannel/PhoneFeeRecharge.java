/*
 * Mobile top-up screen where the user enters or picks a phone number, chooses a discounted
 * denomination from a bottom popup, then recharges. PhoneNumberWatcher observes the number field,
 * and datas holds the discount rows that the popup adapter displays. updateView uses datas to
 * record the chosen discount id and enable the recharge button. isPopOk and isNoData decide
 * whether tapping the fee row opens the popup or shows a tip. doRecharge sends the customer id,
 * typed number and selected discount id to checkMobile through a fresh CityServiceApi whose reply
 * goes to PhoneFeeRechargeCallback. Other replies go to mHttpCallBack, which remoteLogic is built
 * with.
 */
package com.dalvabex.mywuxi.activity.mychannel;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter.PhoneFeeAdapter;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.callback.ResponseListener;
import com.dalvabex.mywuxi.model.CustomerModel;
import com.dalvabex.mywuxi.model.PhoneFeeYHModel;
import com.dalvabex.mywuxi.model.channel.AlipayOrderModel;
import com.dalvabex.mywuxi.pay.PayManager.PayCallback;
import com.dalvabex.mywuxi.remote.CityServiceApi;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 手机充值
 */
public class PhoneFeeRecharge extends BaseActivity implements View.OnClickListener {

	private ImageView img_back;
	private TextView tv_title;

	private ImageView img_phoneBook;
	private RelativeLayout rl_selectPhoneFee;
	ImageView img_rechargeBtn;
	/**
	 * Matched in onActivityResult to recognise the contact picker's result.
	 */
	private final int REQUEST_CODE_CONTACTS = 0;
	private TextView tv_edit;
	final String DIANXIN = "171"; // 中国电信
	final String YI_DONG = "172"; // 中国移动
	final String LIANTONG = "173"; // 中国联通

	private LinearLayout container;
	PopupWindow pw;
	PhoneFeeAdapter adapter;
	
	 //手机充值中间页面控件
	 TextView tv_phoneNum_GS ,tv_phoneFeeNum ,tv_phoneFeeReal;
	 EditText et_phoneNum;
	 
	 /**
	  * Becomes "" when a customer is stored and stays null otherwise; both leave the number field
	  * empty in initData.
	  */
	 private String userPhone;
	 /**
	  * The popup adapter is given this list in initPopwindow, and updateView reads rows from it by
	  * position.
	  */
	 List<PhoneFeeYHModel> datas = new ArrayList<PhoneFeeYHModel>();
	 String selected_discountId;
	 String userId;
	 String rechargTel;
	 /**
	  * Both flags start false, so until they change the fee row only shows the "enter a number
	  * first" tip.
	  */
	 boolean isPopOk = false ;
	 boolean isNoData = false ;
	 /**
	  * -1 means no denomination has been chosen; updateView stores the chosen position here.
	  */
	 int selected_num = -1 ;// 选中的面值
	 
	 String supplier;// 号码归属
	 AlipayOrderModel orderModel;
	 
	 CityServiceApi remoteLogic;
	 Context mContext;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phonefeerecharge);
		mContext = this;
		container = (LinearLayout) findViewById(R.id.container);
		// mHttpCallBack is declared at the end of the class, but all instance initialisers run
		// before onCreate, so it is already non-null here.
		remoteLogic = new CityServiceApi(mHttpCallBack);
		initView();
		initPopwindow();
		initData();
	}
	
	private void initData(){
		String customer=PrefUtils.getString2(mContext, "customer",null);
		if(customer!=null){
			CustomerModel customerModel=JSON.parseObject(customer, CustomerModel.class);
			userId=customerModel.getCustomerId()+"";
			userPhone = "";
		}
		// This overwrites the field after initView has attached PhoneNumberWatcher, so setting the
		// text also goes through the watcher.
		et_phoneNum.setText(userPhone);
	}

	private void initView() {
		img_back = (ImageView) findViewById(R.id.img_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("手机充值");
		tv_edit = (TextView) findViewById(R.id.tv_edit);
		tv_edit.setText("历史");
		tv_edit.setOnClickListener(this);
		tv_edit.setVisibility(View.VISIBLE);
		img_back.setOnClickListener(new CloseClickListener(
				PhoneFeeRecharge.this));

		et_phoneNum = (EditText) findViewById(R.id.et_phoneNum);
		img_phoneBook = (ImageView) findViewById(R.id.img_phoneBook);
		img_phoneBook.setOnClickListener(this);
		et_phoneNum.addTextChangedListener(new PhoneNumberWatcher(PhoneFeeRecharge.this));

		tv_phoneNum_GS = (TextView) findViewById(R.id.tv_phoneNum_GS);

		rl_selectPhoneFee = (RelativeLayout) findViewById(R.id.rl_selectPhoneFee);
		rl_selectPhoneFee.setOnClickListener(this);

		tv_phoneFeeNum = (TextView) findViewById(R.id.tv_phoneFeeNum);
		tv_phoneFeeReal = (TextView) findViewById(R.id.tv_phoneFeeReal);
		img_rechargeBtn = (ImageView) findViewById(R.id.img_rechargeBtn);
		img_rechargeBtn.setOnClickListener(this);
		// Recharge stays disabled until a denomination is picked; only updateView makes it
		// clickable.
		img_rechargeBtn.setClickable(false);
	}
	

	final void initPopwindow() {
		LayoutInflater inflater = (LayoutInflater) PhoneFeeRecharge.this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater
				.inflate(R.layout.phonefee_poplayout, null, false);
		// The popup spans the full width and wraps its height; focusable, outside-touchable and a
		// background drawable together let an outside touch dismiss it.
		pw = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, false);
		pw.setFocusable(true);
		pw.setOutsideTouchable(true);
		pw.setBackgroundDrawable(new BitmapDrawable());
		
		TextView cancelTv = (TextView) view.findViewById(R.id.tv_cancel);
		TextView sureTv = (TextView) view.findViewById(R.id.tv_sure);
		cancelTv.setOnClickListener(this);
		sureTv.setOnClickListener(this);
		ListView feeList = (ListView) view
				.findViewById(R.id.list_fee);
		adapter = new PhoneFeeAdapter(mContext);
		adapter.setFees(datas);
		feeList.setAdapter(adapter);
		feeList.setOnItemClickListener(new PhoneFeeItemClickListener(PhoneFeeRecharge.this));

	}
	
	/**
	 * selected_num must be a valid index into datas, or get throws. Picking the second row passes
	 * 1, shows its original price with "元" and its present price after "优惠价:", and stores its
	 * discount id for doRecharge.
	 */
	protected void updateView(int selected_num){
		PhoneFeeYHModel phoneFeeYHModel = datas.get(selected_num);
		tv_phoneFeeNum.setText(phoneFeeYHModel.getOrigPrice()+"元");
		tv_phoneFeeReal.setText("优惠价:"+ phoneFeeYHModel.getPresentPrice() +"元");
		img_rechargeBtn.setImageResource(R.drawable.phone_recharge_enable);
		img_rechargeBtn.setClickable(true);
		selected_discountId = phoneFeeYHModel.getDiscountId();
		this.selected_num = selected_num;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.img_phoneBook:
			Intent intent = new Intent(Intent.ACTION_PICK,
					ContactsContract.Contacts.CONTENT_URI);
			startActivityForResult(intent, REQUEST_CODE_CONTACTS);
			break;
			
		case R.id.rl_selectPhoneFee:
			// The fee row toggles the popup when it is ready. Otherwise isNoData picks which tip
			// to show: no discounts, or no number entered yet.
			if(isPopOk){
				if (pw.isShowing()) {
					pw.dismiss();
				} else {
					// Anchored to the root container so the popup slides in at the bottom of the
					// whole screen.
					pw.showAtLocation(container, Gravity.BOTTOM, 0, 0);
				}
			}else{
				if(isNoData){
					showTip("没有优惠信息");
				}else{
					showTip("请先输入要充值的电话号码");
				}
			}
			break;
			
		case R.id.img_rechargeBtn:
			doRecharge();
			break;
		case R.id.tv_edit:
			// Set before starting the history screen, which reads "isPhone" to show phone recharge
			// records.
			setBundleBooleanValue("isPhone", true);
			
			newIntentWithoutFinish(mContext , AlipayOrderRecordActivity.class);
			
			break;

		// Cancel and sure both only close the popup; neither changes selected_num or the discount
		// id here.
		case R.id.tv_cancel:
			pw.dismiss();
			break;
		case R.id.tv_sure:
			pw.dismiss();
			break;
		}
	}

	private void doRecharge() {
		rechargTel = et_phoneNum.getText().toString();
		// The dialog is shown before the request, so the callback is where it gets closed.
		showProgressDialog(mContext, "", "正在加载，请稍后...");
		 
		// A separate API instance is used so the checkMobile reply goes to
		// PhoneFeeRechargeCallback rather than to mHttpCallBack.
		new CityServiceApi(new PhoneFeeRechargeCallback(PhoneFeeRecharge.this)).checkMobile(userId, rechargTel, selected_discountId);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_CODE_CONTACTS:
			if (resultCode == RESULT_OK) {
				// For each picked contact row, the phone table is queried by that contact's id.
				Uri contactData = data.getData();
				ContentResolver resolver = getContentResolver();
				Cursor cursor = resolver.query(contactData, null, null, null,
						null);
				while (cursor.moveToNext()) {
					String contactId = cursor.getString(cursor
							.getColumnIndex(ContactsContract.Contacts._ID));
					Cursor phones = resolver
							.query(Phone.CONTENT_URI,
									null,
									Phone.CONTACT_ID + "=" + contactId,
									null, null);
					String phoneNumber = null;
					// Each pass overwrites phoneNumber, so a contact with several numbers fills
					// the field with the last one returned.
					while (phones.moveToNext()) {
						phoneNumber = phones
								.getString(phones
										.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
					}
					if (!TextUtils.isEmpty(phoneNumber)) {
						et_phoneNum.setText(phoneNumber);
						et_phoneNum.setSelection(phoneNumber.length());
					} else {
						et_phoneNum.setText(phoneNumber);
						et_phoneNum.setSelection(0);
					}
				}
			}
			break;

		default:
			break;
		}

	}

	@Override
	public void updateUI() {

	}


	
	/**
	 * Payment-result callback built at construction and bound to this activity.
	 */
	PayCallback payCallBack = new PhonePayDialogCallback(PhoneFeeRecharge.this);
	ResponseListener mHttpCallBack = new PhoneFeeCallback(PhoneFeeRecharge.this);
	
	
}
