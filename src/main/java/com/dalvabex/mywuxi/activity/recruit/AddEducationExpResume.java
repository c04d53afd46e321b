/*
 * Collects one education entry (school, major, start and end date) for a résumé and sends it
 * through CityServiceApi, whose replies go to AddEducationExpCallback built with this activity.
 * The "isAdd" flag from the launch bundle picks the mode. In add mode, save creates a new entry
 * and cancel moves on to ResumeBrightActivity. Otherwise, save updates the entry of the passed-in
 * résumé and cancel closes the screen. Two managed DatePickerDialogs supply the dates.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.callback.ResponseListener;
import com.dalvabex.mywuxi.model.CustomerModel;
import com.dalvabex.mywuxi.model.ResumeDetailModel;
import com.dalvabex.mywuxi.model.ResumeModel;
import com.dalvabex.mywuxi.remote.CityServiceApi;

/**
 * 创建教育经历简历
 */
public class AddEducationExpResume extends BaseActivity implements
		View.OnClickListener {

	public static final String tag = "AddEducationExpResume";
	private TextView tv_title;
	private ImageView img_back;
	/** 是否是添加简历 */
	boolean isAdd = false;
	/** 是否来自简历 */
	boolean isFromResume = false;

	/**
	 * Customer id as text, filled in initData from the cached "customer" JSON. It stays null when
	 * nothing is cached, and null is then what every request sends.
	 */
	private String userId;

	private EditText ed_university_et, ed_major_et;
	private ImageView resume_save_iv, resume_cancel_iv;
	private RelativeLayout resume_cancel_rela, resume_save_rela;

	TextView ed_startdate_tv, ed_enddate_tv;

	ResumeModel resumeModel;
	Context mContext;

	private CityServiceApi remoteLogicImpl;
	
	/**
	 * Set only when the screen is opened to edit. Its resume id names the entry to update, and
	 * without it save sends no request.
	 */
	private ResumeDetailModel resumeDetailModel=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resume_addeducation);
		mContext = this;
		isAdd = getBundleBooleanValue("isAdd");
		isFromResume = getBundleBooleanValue("isFromResume");
		// "data" carries the résumé being built in add mode and is passed on when cancel moves
		// forward. "resumeModel" carries the existing résumé in edit mode.
		resumeModel = (ResumeModel) getBundleSerializableValue("data");
		resumeDetailModel = (ResumeDetailModel) getBundleSerializableValue("resumeModel");
		// initView runs first because it builds remoteLogicImpl; initData then fills userId, which
		// the save requests read.
		initView();
		initData();
	}

	private void initData() {
		String customerStr = PrefUtils.getString2(mContext, "customer", null);
		if (customerStr != null) {
			CustomerModel customerModel = JSON.parseObject(customerStr,
					CustomerModel.class);
			userId = customerModel.getCustomerId() + "";
		}
		// Stamps the creator so the model forwarded on cancel carries the current user, or null
		// when no customer is cached.
		if (resumeModel != null) {
			resumeModel.setCreatorId(userId);
		}
	}

	private void initView() {
		img_back=(ImageView) findViewById(R.id.img_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		if (isAdd) {
			tv_title.setText("创建简历");
		} else {
			tv_title.setText("修改简历");
		}
		
		img_back.setOnClickListener(this);

		ed_university_et = (EditText) findViewById(R.id.ed_university_et);
		ed_major_et = (EditText) findViewById(R.id.ed_major_et);
		resume_save_iv = (ImageView) findViewById(R.id.resume_save_iv);
		resume_cancel_iv = (ImageView) findViewById(R.id.resume_cancel_iv);
		if (isAdd) {
			resume_cancel_iv
					.setImageResource(R.drawable.resume_jump);
			resume_save_iv.setImageResource(R.drawable.resume_next);
		} else {
			resume_cancel_iv
					.setImageResource(R.drawable.img_cancel);
			resume_save_iv.setImageResource(R.drawable.resume_save);
		}

		resume_cancel_rela = (RelativeLayout) findViewById(R.id.resume_cancel_rela);
		resume_cancel_rela.setOnClickListener(this);
		resume_save_rela = (RelativeLayout) findViewById(R.id.resume_save_rela);
		resume_save_rela.setOnClickListener(this);
		ed_startdate_tv = (TextView) findViewById(R.id.ed_startdate_tv);
		ed_enddate_tv = (TextView) findViewById(R.id.ed_enddate_tv);

		ed_startdate_tv.setOnClickListener(this);
		ed_enddate_tv.setOnClickListener(this);

		// hcallbackListen is a field initializer, so it already exists here even though it is
		// declared at the end of the class.
		remoteLogicImpl = new CityServiceApi(hcallbackListen);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
			
		// Ids 1 and 2 select the start and end pickers in onCreateDialog.
		case R.id.ed_startdate_tv:
			showDialog(1);
			break;
		case R.id.ed_enddate_tv:
			showDialog(2);
			break;
		// The flags and model are passed on under the same keys they were read from, so the next
		// step runs in the same mode with the same résumé.
		case R.id.resume_cancel_rela:
			if (isAdd) {
				setBundleBooleanValue("isAdd", isAdd);
				setBundleBooleanValue("isFromResume", isFromResume);
				setBundleSerializableValue("data", resumeModel);
				newIntentWithoutFinish(mContext, ResumeBrightActivity.class);
			} else {
				finish();
			}
			break;
		case R.id.resume_save_rela:
			String ed_university = ed_university_et.getText().toString();
			String ed_major = ed_major_et.getText().toString();
			String ed_startdate = ed_startdate_tv.getText().toString();
			String ed_enddate = ed_enddate_tv.getText().toString();
			showProgressDialog(mContext, "", "上传数据中,请稍后...");
			if (isAdd) {
				remoteLogicImpl.addEducationExp(userId,
						ed_university, ed_major, ed_startdate, ed_enddate);
			} else {
				if (resumeDetailModel!=null) {
					remoteLogicImpl.updateEducationExp(resumeDetailModel.getResume_id(), userId,
						ed_university, ed_major, ed_startdate, ed_enddate);
				}
			}

			break;
		}

	}
	
	
	
	@Override
	protected Dialog onCreateDialog(int id) {
		// The Activity calls this only on the first showDialog for an id and reuses that dialog
		// afterwards, so these fixed defaults apply only to the first opening. DatePickerDialog
		// months start at 0, so 7 means August, e.g. 2011-08-20.
		switch (id) {
		case 1:
			return new DatePickerDialog(this, startOnDateSetListener, 2011, 7,
					20);
		case 2:
			return new DatePickerDialog(this, endOnDateSetListener, 2014, 7, 20);

		}
		return null;
	}
	
	
	DatePickerDialog.OnDateSetListener startOnDateSetListener = new StartDateListener(
			this);

	DatePickerDialog.OnDateSetListener endOnDateSetListener = new EducationEndDateListener(
			this);

	@Override
	public void updateUI() {

	}

	// 使用 httpresponse请求数据后的回调
	private ResponseListener hcallbackListen = new AddEducationExpCallback(this);

}
