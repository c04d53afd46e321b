/*
 * Lists the resumes created by the signed-in customer and offers adding, deleting, a refresh
 * notice and a visibility choice. The list is loaded through CityServiceApi with MyResumeCallback
 * as listener: once in onCreate when a customer is stored, and again on every restart. The adapter
 * receives mHandler, a MyResumeHandler bound to this activity. The package-private dialog methods
 * build the refresh notice, the delete confirmation and the visibility chooser, each with its own
 * listener class.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter.ResumeListAdapter;
import com.dalvabex.mywuxi.adapter3.CarTypeAdapter;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.model.CustomerModel;
import com.dalvabex.mywuxi.model.ResumeDetailModel;
import com.dalvabex.mywuxi.callback.ResponseListener;
import com.dalvabex.mywuxi.remote.CityServiceApi;
import com.dalvabex.mywuxi.views.SelectListDialog;

import java.util.ArrayList;

/** 
 * 我的简历
 */

public class MyResumeActivity extends BaseActivity implements View.OnClickListener{
	public static final String tag = "MyResumeActivity";
	Context mContext;
	private ImageView img_back;
	private TextView tv_title;
	private ImageView myresume_create_iv;
	private ListView myresume_list;
	ResumeListAdapter resumeListAdapter;
	CityServiceApi remoteLogic;
	long customerId;//用户的唯一标示符
	private TextView empty_tv;
	ArrayList<ResumeDetailModel> resumeDm = new ArrayList<ResumeDetailModel>();
	boolean isRefresh = false;// 是否手动刷新简历
	private Resources res;
	SelectListDialog publicDialog;
	/**
	 * Field initializers run before onCreate, so this listener and mHandler both exist before
	 * onCreate and initView use them.
	 */
	ResponseListener callback = new MyResumeCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recruit_myresume_layout);
		mContext = this;
		res = getResources();
		initView();
		remoteLogic = new CityServiceApi(
				callback);
		// Without a stored customer, no progress dialog is shown, nothing is loaded, and
		// customerId keeps its default of 0.
		String json = PrefUtils.getString(mContext, "customer", null);
		if (json != null) {
			CustomerModel dm = JSON.parseObject(json, CustomerModel.class);
			customerId = dm.getCustomerId();
			showProgressDialog(mContext, "", "正在加载,请稍后...");
			remoteLogic.loadResumesByCreator(customerId + "");
		}

	}

	private void initView() {
		img_back = (ImageView) findViewById(R.id.img_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("我的简历");
		img_back.setOnClickListener(this);
		myresume_create_iv = (ImageView) findViewById(R.id.myresume_create_iv);
		myresume_create_iv.setOnClickListener(this);
		myresume_list = (ListView) findViewById(R.id.my_resume_list);
		empty_tv = (TextView) findViewById(R.id.empty_tv);
		myresume_list.setEmptyView(empty_tv);
		// mHandler is created ahead of onCreate, so the adapter is handed a ready handler.
		resumeListAdapter = new ResumeListAdapter(mContext, mHandler);
		myresume_list.setAdapter(resumeListAdapter);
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
		case R.id.myresume_create_iv:
			// Opening the create screen sets isAdd to true and puts an explicit null under
			// "resumeModel", unlike ModifyResume, which passes a model.
			setBundleBooleanValue("isAdd", true);
			setBundleSerializableValue("resumeModel", null);
			newIntentWithoutFinish(mContext, CreateResumeActivity.class);
			break;
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// This reload has no customer check and sends customerId as a string, e.g. "0" when
		// onCreate found no customer.
		showProgressDialog(mContext, "", "正在加载,请稍后...");
		remoteLogic.loadResumesByCreator(customerId + "");
	}
	/**
	 * 简历刷新成功提示框
	 */
	final void showReflashDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
		dialog.setTitle("提示");
		dialog.setMessage("简历刷新成功");
		dialog.create();
		dialog.show();
	}
	/**
	 * 删除简历的确认框
	 * 
	 * @param resumeId
	 */
	final void showDeleteDialog(final String resumeId) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
		dialog.setTitle("提示");
		dialog.setMessage("您确定删除此简历么？");
		// The labels are swapped against the button roles. The positive slot carries "取消" with the
		// cancel listener, and the negative slot carries "确定" with the delete listener, which
		// receives the resume id.
		dialog.setPositiveButton("取消",new MyResumeCancelListener(this));
		dialog.setNegativeButton("确定",new MyResumeDeleteConfirmListener(this,resumeId));
		dialog.create();
		dialog.show();
	}
	/**
	 * 公开程度窗口
	 */
	final void initPublicDialog(final String resume_id) {
		// The choices come from the public_array string array and are shown through
		// CarTypeAdapter. The selection listener is given this activity and resume_id.
		String[] isPublic = res.getStringArray(R.array.public_array);
		CarTypeAdapter adapter = new CarTypeAdapter(mContext, isPublic);
		publicDialog = new SelectListDialog(mContext,
				"请选择简历公开程度",new ResumeReadPrivacyListener(this,resume_id));
		publicDialog.setAdapter(adapter);
		publicDialog.show();

	}	
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new MyResumeHandler(this);

}
