/*
 * Order form for one service passed in the bundle under "bserviceModel": it shows the service's
 * details, lets the user pick a time, type or locate an address, and submits the order. Baidu
 * location fills the address on demand; the location button starts the client and the listener
 * stops it after its first result. The time comes from a TimePickerDialog built on first use, with
 * OrderTimeListener as its listener. Orders go through an ApiClient bound to PlaceOrderCallback,
 * using a user id read from preferences.
 */
package com.dalvabex.mywuxi.bangbb.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.bangbb.model.AreaModel;
import com.dalvabex.mywuxi.bangbb.model.ServicesModel;
import com.dalvabex.mywuxi.net.callback.ResponseCallback;
import com.dalvabex.mywuxi.api.ApiClient;
import com.dalvabex.mywuxi.util.PrefsUtil;
import com.dalvabex.mywuxi.views.TimePickerDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提交订单
 * 
 */
public class PlaceOrderActivity extends BaseActivity implements
		View.OnClickListener {
	Context context;
	private ImageView backButton;
	private ImageView locationButton;
	private TextView titleView;
	private RatingBar ratingBar;
	private TextView orderButton;
	private TextView areaView;
	private TextView typeView;
	private TextView nameView;
	private TextView callView;
	private TextView commentView;
	private TextView infoView;
	private TextView priceView;
	private EditText addressInput;
	private ServicesModel service;
	TimePickerDialog timeDialog;
	TextView timeView;
	private ApiClient dataRequest;
	private LocationClient locationClient;
	private LocationReceiver locationListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bang_place_order);
		context = this;
		service = (ServicesModel) getBundleSerializableValue("bserviceModel");
		initViews();
		// updateUI runs only when a service was passed, since it dereferences service and its
		// server and type; initViews must already have found the views.
		if (service != null) {
			updateUI();
		}
		initLocation();
		dataRequest = new ApiClient(callback);
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.img_back);
		backButton.setOnClickListener(this);
		locationButton=(ImageView) findViewById(R.id.b_location_iv);
		locationButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText("下单");
		orderButton = (TextView) findViewById(R.id.bang_go_order);
		orderButton.setOnClickListener(this);
		addressInput = (EditText) findViewById(R.id.b_place_order_et);
		timeView = (TextView) findViewById(R.id.bang_place_order_time_tv);
		timeView.setOnClickListener(this);
		areaView = (TextView) findViewById(R.id.bang_area_tv);
		typeView = (TextView) findViewById(R.id.bang_type_tv);
		nameView = (TextView) findViewById(R.id.bang_name_tv);
		callView = (TextView) findViewById(R.id.bang_call_tv);
		commentView = (TextView) findViewById(R.id.bang_comment_tv);
		infoView = (TextView) findViewById(R.id.bang_info_tv);
		priceView = (TextView) findViewById(R.id.bang_price_detail_tv);
		ratingBar = (RatingBar) findViewById(R.id.bang_service_item_ratingbar);
	}

	@Override
	public void updateUI() {
		// The service's area ids are shown as names through formatArea.
		areaView.setText(this.formatArea(service.getAddress()));
		typeView.setText(service.getType().getName());
		nameView.setText("( " + service.getServer().getName() + " )");
		callView.setText(service.getServer().getPhone());
		infoView.setText(service.getDetail());
		commentView.setText(service.getTotal() + "人评价");
		priceView.setText(service.getPriceDetail());
		// Stars come from getCount, while the review count text comes from getTotal.
		ratingBar.setRating((float) service.getCount());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.b_location_iv:
			showProgressDialog(context, "", "定位中...");
			// The progress dialog stays up until LocationReceiver gets a result, then closes it.
			locationClient.start();
			break;
		case R.id.bang_place_order_time_tv:
			// The dialog is built once and reused on later taps.
			if (timeDialog == null) {
				timeDialog = new TimePickerDialog(context, "选择时间", "确定", "取消");
				timeDialog.setOnTimeSelectListener(new OrderTimeListener(this));
			}
			timeDialog.show();
			break;
		case R.id.bang_go_order:
			// userID is null when the preference is missing, and it is sent as is.
			String userID = PrefsUtil.getString(context, "b_user_id", null);
			String timeStr = timeView.getText().toString();
			String address = addressInput.getText().toString();
			// The time must be non-empty and not the placeholder "选择时间", and it is checked before
			// the address; with no time picked, only the time tip shows even if the address is
			// empty.
			if (!TextUtils.isEmpty(timeStr) && !"选择时间".equals(timeStr)) {
				if (TextUtils.isEmpty(address)) {
					showTip("请填写服务地点");
					return;
				}
			} else {
				showTip("请选择服务时间");
				return;
			}
			// Each submission uses a new ApiClient with the same callback.
			dataRequest = new ApiClient(callback);
			showProgressDialog(context, "", "订单提交中...");
			dataRequest.placeOrder(userID, service.getId() + "", address,
					timeStr);
			break;
		}
	}

	ResponseCallback callback = new PlaceOrderCallback(this);

	/**
	 * 百度定位 初始化
	 */
	private void initLocation() {
		// 定位初始化
		locationClient = new LocationClient(getApplicationContext());
		locationListener = new LocationReceiver();
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);// 设置低功耗定位模式
		option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
		option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度
		option.setScanSpan(1000);// 设置发起定位请求的间隔时间为1000ms
		locationClient.setLocOption(option);
	}

	/**
	 * 定位结果监听
	 * 
	 */
	public class LocationReceiver implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// The located address replaces whatever was typed in the address field.
			String address = location.getAddrStr();
			addressInput.setText(address);
			// The scan span repeats requests every 1000 ms, so this stop limits each button tap to
			// one fix.
			locationClient.stop();
			cancelProgressDialog();
		}
	}
	
	@Override
	protected void onDestroy() {
		// Stops a location request still running and unregisters the listener so the location
		// client no longer calls back into a destroyed activity.
		locationClient.stop();
		locationClient.unRegisterLocationListener(locationListener);
		super.onDestroy();
	}

	/**
	 * Maps area ids to names using the area list saved as JSON under "b_area_key".
	 */
	public String formatArea(String areaStr) {
		String areaInfo = PrefsUtil.getString(context, "b_area_key", null);
		Map<String, String> areaMap = new HashMap<String, String>();
		// With no saved area list, the input is returned unchanged.
		if (areaInfo != null) {
			List<AreaModel> areas = JSON.parseArray(areaInfo, AreaModel.class);
			if (areas != null) {
				for (int i = 0; i < areas.size(); i++) {
					areaMap.put(areas.get(i).getId(), areas.get(i).getName());
				}
			}
			StringBuffer area = new StringBuffer();
			// For example, with saved areas {"1":"A","2":"B"}, "1,2" gives "A,B," including the
			// trailing comma; an id missing from the map appends "null," through string
			// concatenation.
			if (areaStr.contains(",")) {
				String[] arr = areaStr.split(",");
				for (int i = 0; i < arr.length; i++) {
					area.append(areaMap.get(arr[i]) + ",");
				}
				return area.toString();
			} else {
				// A single id gives its name, or null when the id is not in the map.
				return areaMap.get(areaStr);
			}
		}
		return areaStr;
	}
}
