/*
 * Collects a car's owner name, phone, plate, frame and engine numbers, and takes the province
 * prefix and car type from two pick-list dialogs, then submits the car. onCreate reads the
 * customer id once, then builds the views and both dialogs, each from a string-array resource.
 * Tapping the search button runs doSkip, which checks the fields in a fixed order and stops at the
 * first problem with a tip and focus on that field. Only a fully valid form creates a
 * CityServiceApi, whose AddCarCallback carries the submitted values.
 */
package com.dalvabex.mywuxi.activity.mychannel;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter3.CarTypeAdapter;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.model.CustomerModel;
import com.dalvabex.mywuxi.remote.CityServiceApi;
import com.dalvabex.mywuxi.util.AppUtils;
import com.dalvabex.mywuxi.views.SelectListDialog;

/**
 * 添加车辆界面
 */
public class TrafficViolationAddCar extends BaseActivity implements View.OnClickListener{

	private EditText userName_et,phoneNum_et,plateNum_et,identificationNum_et,EngineNum_et,carType_et;
	Context mContext;
	private CityServiceApi remoteLogicImpl=null;
	private ImageView img_back;
	private TextView tv_title;
	TextView province_tv,carType_tv;
	SelectListDialog carTypeDialog,provinceDialog;
	private ImageButton addcar_goto_search_btn;
	private Resources res;
	private LinearLayout province_ll,carType_ll;
	/**
	 * Stays null when no customer is stored, and is passed to addCar as it is.
	 */
	private String userId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addcar2);
		mContext=this;
		
		res=getResources();

		// Read once here; unlike the list screen, this screen does not reread it later.
		String customerStr=PrefUtils.getString2(mContext, "customer", null);
		if (customerStr != null) {
			CustomerModel c = JSON.parseObject(customerStr,CustomerModel.class);
			userId=c.getCustomerId()+"";
		}

		initView();
		initCarTypeDialog();
		initprovinceDialog();
	}

	private void initprovinceDialog() {
		String[] arrays=res.getStringArray(R.array.all_province);
		CarTypeAdapter adapter=new CarTypeAdapter(mContext,arrays);
		// The same array goes to the adapter and to the pick listener, so both see the entries in
		// the same order.
		provinceDialog=new SelectListDialog(mContext, "省市", new ProvincePickListener(TrafficViolationAddCar.this,arrays));
		provinceDialog.setAdapter(adapter);
		
	}

	private void initCarTypeDialog() {
		String[] arrays=res.getStringArray(R.array.car_type);
		CarTypeAdapter adapter=new CarTypeAdapter(mContext,arrays);
		carTypeDialog=new SelectListDialog(mContext, "车型", new CarTypePickListener(TrafficViolationAddCar.this,arrays));
		carTypeDialog.setAdapter(adapter);
	}

	private void initView() {

		img_back=(ImageView) findViewById(R.id.img_back);
		tv_title=(TextView) findViewById(R.id.tv_title);
		tv_title.setText("添加车辆");
		// The back arrow has its own listener, which is why onClick has no case for it.
		img_back.setOnClickListener(new AddCarCloseClickListener(TrafficViolationAddCar.this));
		
		carType_ll=(LinearLayout) findViewById(R.id.carType_ll);
		carType_ll.setOnClickListener(this);
		carType_tv=(TextView) findViewById(R.id.carType_tv);
		
		province_ll=(LinearLayout) findViewById(R.id.province_ll);
		province_ll.setOnClickListener(this);
		province_tv=(TextView) findViewById(R.id.province_tv);
		
		addcar_goto_search_btn=(ImageButton) findViewById(R.id.addcar_goto_search_btn);
		addcar_goto_search_btn.setOnClickListener(this);
		
		plateNum_et=(EditText) findViewById(R.id.plateNum_et);
		identificationNum_et=(EditText) findViewById(R.id.identificationNum_et);
		EngineNum_et=(EditText) findViewById(R.id.EngineNum_et);
		carType_et=(EditText) findViewById(R.id.carType_et);
		userName_et=(EditText) findViewById(R.id.userName_et);
		phoneNum_et=(EditText) findViewById(R.id.phoneNum_et);
	}

	@Override
	public void updateUI() {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.province_ll:
			provinceDialog.show();
			break;
		case R.id.carType_ll:
			carTypeDialog.show();
			break;
		case R.id.addcar_goto_search_btn:

		    doSkip();
			break;

		default:
			break;
		}
		
	}

	private void doSkip() {
		String userName = userName_et.getText().toString();
		String phoneNum = phoneNum_et.getText().toString();
		// The province text is put before the trimmed plate; for example, a province label "苏" and
		// an entry " B12345 " give "苏B12345". Name and phone are used untrimmed.
		String plateNum =province_tv.getText().toString()+plateNum_et.getText().toString().trim();
		String frameNum = identificationNum_et.getText().toString().trim();
		String engineNum = EngineNum_et.getText().toString().trim();
		// Null unless the type label is one of the four known ones.
		String vehicleTypeId = getKeyFromTypeStr(carType_tv.getText().toString());

		if(TextUtils.isEmpty(userName)){
			showTip("姓名不能为空");
			userName_et.requestFocus();
		} else if(TextUtils.isEmpty(phoneNum)){
			showTip("手机号不能为空");
			phoneNum_et.requestFocus();
		} else if(TextUtils.isEmpty(plateNum_et.getText().toString().trim())){
			showTip("车牌号不能为空");
			plateNum_et.requestFocus();
		} else if(TextUtils.isEmpty(frameNum)){
			showTip("车架号不能为空");
			identificationNum_et.requestFocus();
		} else if(TextUtils.isEmpty(engineNum)){
			showTip("发动机号不能为空");
			EngineNum_et.requestFocus();
		} else if(AppUtils.containsChinese(engineNum)){
			showTip("发动机号不能包含中文");
			EngineNum_et.requestFocus();
		} else if(AppUtils.containsChinese(frameNum)){
			showTip("车架号不能包含中文");
			identificationNum_et.requestFocus();
		} else{
			// The callback holds this submission's values, so it is built anew for every submission.
			remoteLogicImpl = new CityServiceApi(new AddCarCallback(TrafficViolationAddCar.this,plateNum,frameNum,engineNum,vehicleTypeId,userName,phoneNum));
			
			// Only userId, plate, frame and engine go into this request; type, name and phone
			// reach AddCarCallback only.
			remoteLogicImpl.addCar(userId, plateNum, frameNum, engineNum);
		}
	}

	/**
	 * Maps the four car-type labels to fixed codes, for example "小型车" to "02"; any other text
	 * yields null, and that null is passed on as vehicleTypeId.
	 */
	private String getKeyFromTypeStr(String carTypeStr) {
		String typeKey = null;
		if ("大型车".equals(carTypeStr)) {
			typeKey = "01";
		}else if("小型车".equals(carTypeStr)){
			typeKey = "02";
		}else if("摩托车".equals(carTypeStr)){
			typeKey = "07";
		}else if("挂车".equals(carTypeStr)){
			typeKey = "15";
		}
		return typeKey;
	}
}
