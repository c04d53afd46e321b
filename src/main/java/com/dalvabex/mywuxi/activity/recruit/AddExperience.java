/*
 * Collects one work-experience entry (company, job, pay, start and end date, description) for a
 * résumé and sends it through CityServiceApi, whose replies go to AddExperienceHttpCallback built
 * with this activity. The "isAdd" bundle flag chooses between creating a new entry and updating
 * the one named by the passed-in résumé detail. It also sets the title and button icons. In add
 * mode, cancel forwards the flags and model to the education step, AddEducationExpResume. Pay is
 * picked from a SelectListDialog filled from cached channel data, and the dates from two managed
 * DatePickerDialogs.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter.JobNatureAdapter;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.callback.ResponseListener;
import com.dalvabex.mywuxi.model.CustomerModel;
import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.dalvabex.mywuxi.model.ResumeDetailModel;
import com.dalvabex.mywuxi.model.ResumeModel;
import com.dalvabex.mywuxi.model.channel.JobXZ;
import com.dalvabex.mywuxi.remote.CityServiceApi;
import com.dalvabex.mywuxi.views.SelectListDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建工作经验简历
 */
public class AddExperience extends BaseActivity implements View.OnClickListener {
	/** 是否是添加简历 */
	boolean isAdd = false;
	/** 是否来自简历 */
	boolean isFromResume = false;
	private ImageView img_back;
	private TextView tv_title;
	private LinearLayout resume_experience_ll;
	/** 公司名称 */
	private EditText experience_company_et;
	/** 职位 */
	private EditText experience_job_et;
	/** 薪资 */
	private LinearLayout experience_pay_ll;
	TextView experience_pay_tv;
	/** 开始时间 */
	private LinearLayout experience_startdate_ll;
	TextView experience_startdate_tv;
	/** 结束时间 */
	private LinearLayout experience_enddate_ll;
	TextView experience_enddate_tv;
	/** 工作内容 */
	private EditText experience_content_et;

	private ImageView resume_save_iv, resume_cancel_iv;
	private RelativeLayout resume_cancel_rela, resume_save_rela;
	ResumeModel resumeModel;

	Context mContext;

	JobNatureAdapter adapter_money;
	/**
	 * Pay chooser built in initMoneyList and opened from the pay row; it must exist before that
	 * row is tapped.
	 */
	SelectListDialog money_list;

	private PopupWindow pop_money;

	private CityServiceApi remoteLogicImpl;
	
	private String userId;
	
	private String experience_pay;
	
	private ResumeDetailModel resumeDetailModel=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resume_addexperience);
		mContext = this;
		isAdd = getBundleBooleanValue("isAdd");
		isFromResume = getBundleBooleanValue("isFromResume");
		resumeModel = (ResumeModel) getBundleSerializableValue("data");
		resumeDetailModel = (ResumeDetailModel) getBundleSerializableValue("resumeModel");

		// hcallbackListen is assigned when the activity object is constructed, before onCreate, so
		// the API gets a non-null listener here.
		remoteLogicImpl = new CityServiceApi(hcallbackListen);
		initView();
		initData();
		initMoneyList();


	}

	/**
	 * 待选择的工作薪资
	 */
	private void initMoneyList(){

		adapter_money = new JobNatureAdapter(mContext);
		// Cached channel data under "job_xz". When it is absent the adapter stays empty, but the
		// dialog is still built and can be opened.
		String jobxz_str = PrefUtils.getChannelString(mContext, "job_xz",
				null);

		if (jobxz_str != null) {
			HttpResponeModel responeModel = JSON.parseObject(jobxz_str,
					HttpResponeModel.class);
			// The response's rows value is itself JSON text, so it is parsed a second time into
			// JobXZ items.
			List<JobXZ> list = JSON.parseArray(responeModel.getRows(),
					JobXZ.class);
			// A synthetic "不限" entry with only code_val set goes first. A cached list of 5 items
			// therefore shows 6 choices, with "不限" at position 0.
			JobXZ jobXZ = new JobXZ();
			jobXZ.setCode_val("不限");
			List<JobXZ> choices = new ArrayList<JobXZ>();
			choices.add(jobXZ);
			choices.addAll(list);
			adapter_money.setItems(choices);
		}
		// Item picks are handled by ExperiencePayItemListener, which receives this activity.
		money_list=new SelectListDialog(mContext, "选择金额", new ExperiencePayItemListener(this));
		money_list.setAdapter(adapter_money);

	}


	private void initData() {
		String customerStr = PrefUtils.getString2(mContext, "customer", null);
		if (customerStr != null) {
			CustomerModel customerModel = JSON.parseObject(customerStr,
					CustomerModel.class);
			userId = customerModel.getCustomerId() + "";
		}
	}

	private void initView() {
		img_back=(ImageView) findViewById(R.id.img_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		resume_experience_ll = (LinearLayout) findViewById(R.id.resume_experience_ll);
		experience_company_et = (EditText) findViewById(R.id.experience_company_et);
		experience_job_et = (EditText) findViewById(R.id.experience_job_et);
		experience_pay_ll = (LinearLayout) findViewById(R.id.experience_pay_ll);
		experience_pay_tv = (TextView) findViewById(R.id.experience_pay_tv);
		experience_startdate_ll = (LinearLayout) findViewById(R.id.experience_startdate_ll);
		experience_startdate_tv = (TextView) findViewById(R.id.experience_startdate_tv);
		experience_enddate_ll = (LinearLayout) findViewById(R.id.experience_enddate_ll);
		experience_enddate_tv = (TextView) findViewById(R.id.experience_enddate_tv);
		experience_content_et = (EditText) findViewById(R.id.experience_content_et);

		resume_cancel_rela = (RelativeLayout) findViewById(R.id.resume_cancel_rela);
		resume_save_rela = (RelativeLayout) findViewById(R.id.resume_save_rela);

		resume_save_iv = (ImageView) findViewById(R.id.resume_save_iv);
		resume_cancel_iv = (ImageView) findViewById(R.id.resume_cancel_iv);

		// The same flag later decides whether cancel forwards to the next step and whether save
		// adds or updates.
		if (isAdd) {
			tv_title.setText("创建简历");
			resume_cancel_iv
					.setImageResource(R.drawable.resume_jump);
			resume_save_iv.setImageResource(R.drawable.resume_next);
		} else {
			tv_title.setText("修改简历");
			resume_cancel_iv
					.setImageResource(R.drawable.img_cancel);
			resume_save_iv.setImageResource(R.drawable.resume_save);
		}

		img_back.setOnClickListener(this);
		experience_pay_ll.setOnClickListener(this);
		// The date pickers are attached to the TextViews themselves, while pay uses its whole
		// surrounding row.
		experience_startdate_tv.setOnClickListener(this);
		experience_enddate_tv.setOnClickListener(this);
		resume_cancel_rela.setOnClickListener(this);
		resume_save_rela.setOnClickListener(this);
	}
	
	/**
	 * Showing is managed by the Activity, so each dialog is created once per id and reused. Months
	 * start at 0, so 7 means August.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case 1:
			return new DatePickerDialog(this, startOnDateSetListener, 2011, 7,
					20);
		case 2:
			return new DatePickerDialog(this, endOnDateSetListener, 2014, 7, 20);

		}
		return null;
	}



	DatePickerDialog.OnDateSetListener startOnDateSetListener = new ExperienceStartDateListener(
			this);

	DatePickerDialog.OnDateSetListener endOnDateSetListener = new ExperienceEndDateListener(
			this);

	@Override
	public void updateUI() {

	}
	
	// 使用 httpresponse请求数据后的回调
	private ResponseListener hcallbackListen = new AddExperienceHttpCallback(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.resume_cancel_rela:
			// The flags and model are passed on under the keys they were read from, so the
			// education step runs in the same mode.
			if (isAdd) {
				setBundleBooleanValue("isAdd", isAdd);
				setBundleBooleanValue("isFromResume", isFromResume);
				setBundleSerializableValue("data", resumeModel);
				newIntentWithoutFinish(mContext, AddEducationExpResume.class);
			} else {
				finish();
			}
			break;
			case R.id.resume_save_rela:
				String experience_company=experience_company_et.getText().toString();
				String experience_job=experience_job_et.getText().toString();
				// Pay is read from the text shown in experience_pay_tv at save time, not from the
				// experience_pay field.
				String experience_pay=experience_pay_tv.getText().toString();
				String experience_startdate=experience_startdate_tv.getText().toString();
				String experience_enddate=experience_enddate_tv.getText().toString();
				String experience_content=experience_content_et.getText().toString();
				showProgressDialog(mContext, "", "上传数据中,请稍后...");
				if (isAdd) {
					remoteLogicImpl.addWorkExp(userId,experience_company,
							experience_job, experience_pay, experience_startdate, experience_enddate,
							experience_content);
				} else {
					// An update needs the résumé id from the detail passed under "resumeModel";
					// without it no request is sent.
					if (resumeDetailModel!=null) {
						remoteLogicImpl.updateWorkExp(resumeDetailModel.getResume_id(), userId,
								experience_company, experience_job, experience_pay,
								experience_startdate, experience_enddate, experience_content);
					}
				}
				break;
			case R.id.experience_pay_ll:
				money_list.show();
				break;
			case R.id.experience_startdate_tv:
				showDialog(1);
				break;
			case R.id.experience_enddate_tv:
				showDialog(2);
				break;

		}

	}

	/**
	 * Changes the alpha of the whole window, from 0.0 (fully transparent) to 1.0 (opaque).
	 */
	public void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha; // 0.0-1.0
		getWindow().setAttributes(lp);
	}

	/**
	 * Restores full window opacity when a popup closes, undoing any dimming applied through
	 * backgroundAlpha.
	 */
	class PopupDismissListener implements PopupWindow.OnDismissListener {

		@Override
		public void onDismiss() {
			backgroundAlpha(1f);

		}

	}

}
