/*
 * Job detail screen that also lists every job of the same company. The WorkModel from the bundle
 * fills the header, and a company jobs request answered by OtherJobsCallback fills the works list
 * behind the adapter. The activity itself listens only to the add-to-collection request, so its
 * onSuccessWithData just shows the server message. Other buttons pass the company id or the whole
 * WorkModel through the bundle to the comment, report and map screens.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter.WorkAdapter;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.model.CustomerModel;
import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.dalvabex.mywuxi.model.WorkModel;
import com.dalvabex.mywuxi.remote.CityServiceApi;

import java.util.ArrayList;

/**
 * 职位及其企业：收藏职位、企业评价、举报、地图，企业的全部职位可勾选后投递简历
 */
public class OtherJobs extends BaseActivity implements View.OnClickListener, ApiClient.ResponseListener {
	Context mContext;
	WorkModel work;
	/**
	 * Given to the adapter while still empty, before the company jobs request is sent.
	 */
	ArrayList<WorkModel> works = new ArrayList<WorkModel>();
	WorkAdapter selectWorkAdapter;
	ImageView img_sendJianLi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.otherjobs_layout);
		mContext = this;
		work = (WorkModel) getBundleSerializableValue("workModel");
		((TextView) findViewById(R.id.tv_title)).setText(work.getCompany_name());
		((TextView) findViewById(R.id.job_title_tv)).setText(work.getJob_name());
		((TextView) findViewById(R.id.job_money_tv)).setText(work.getWork_money_val());
		((TextView) findViewById(R.id.job_place_tv)).setText(work.getAddress());
		// Each of the six views goes to onClick, which switches on the view id.
		int[] clickable = { R.id.img_back, R.id.job_collect_iv, R.id.pingjia_ll, R.id.reportCompany_ll, R.id.ll_map, R.id.img_sendJianLi };
		for (int id : clickable) {
			findViewById(id).setOnClickListener(this);
		}
		img_sendJianLi = (ImageView) findViewById(R.id.img_sendJianLi);
		selectWorkAdapter = new WorkAdapter(mContext, new WorkSelectListener(this));
		selectWorkAdapter.setWorks(works);
		((ListView) findViewById(R.id.list_works)).setAdapter(selectWorkAdapter);
		showProgressDialog(mContext, "", "正在加载,请稍后...");
		// The jobs request uses its own callback rather than this activity.
		new CityServiceApi(new OtherJobsCallback(this)).getCompanyJobs(work.getCompany_id());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.job_collect_iv:
			// The customer id comes from the customer JSON stored in preferences; the collection
			// reply returns to this activity.
			CustomerModel customer = JSON.parseObject(PrefUtils.getString(mContext, "customer", null), CustomerModel.class);
			new CityServiceApi(this).addCollection(customer.getCustomerId() + "", work.getJob_id());
			break;
		case R.id.pingjia_ll:
			// The comment and report screens receive only the company id, while the map screen
			// gets the full WorkModel for its coordinates.
			setBundleStringValue("companyId", work.getCompany_id());
			newIntentWithoutFinish(mContext, EvaluationCompany.class);
			break;
		case R.id.reportCompany_ll:
			setBundleStringValue("companyId", work.getCompany_id());
			newIntentWithoutFinish(mContext, ReportCompany.class);
			break;
		case R.id.ll_map:
			setBundleSerializableValue("workModel", work);
			newIntentWithoutFinish(mContext, MapShowCompany.class);
			break;
		case R.id.img_sendJianLi:
			// Delivery asks first: the positive button goes on with an existing resume, the
			// negative one with a new form, each through its own listener.
			new AlertDialog.Builder(mContext).setTitle("投递简历").setMessage("请选择投递的简历")
					.setPositiveButton("已有简历", new OtherJobsSendResumeListener(this))
					.setNegativeButton("填写信息", new OtherJobsCreateResumeListener(this)).show();
			break;
		}
	}

	/** 收藏职位的结果 */
	@Override
	public void onSuccessWithData(int requestCode, String data) {
		showTip(JSON.parseObject(data, HttpResponeModel.class).getRetMsg());
	}

	/**
	 * The collection request opens no progress dialog, so these handlers only show fixed tips.
	 */
	@Override
	public void onSuccess(int requestCode) {
		showTip("服务器或网络异常！");
	}

	@Override
	public void onFailure(int requestCode) {
		showTip("未检查到网络，请检查网络！");
	}

	@Override
	public void onCancel(int requestCode) {
		showTip("网络不给力！");
	}

	@Override
	public void updateUI() {
	}
}
