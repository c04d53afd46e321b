/*
 * Shows the work experience entries of one resume and links to the screen that adds a new entry.
 * The resume comes from the bundle under "resumeModel", and its id drives a CityServiceApi request
 * in initData and again in onRestart. ExperienceCallback receives the list. The adapter gets
 * mHandler, an ExperienceHandler bound to this activity. showDeleteDialog builds the confirmation,
 * whose listeners carry the experience id.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.resume.adapter.WorkExpAdapter;
import com.dalvabex.mywuxi.model.ResumeDetailModel;
import com.dalvabex.mywuxi.callback.ResponseListener;
import com.dalvabex.mywuxi.remote.CityServiceApi;
import com.dalvabex.mywuxi.util.AppUtils;

/**
 * 工作经验
 */

public class Myexperience extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	public static final String tag = "Myexperience";
	private ImageView img_back;
	private RelativeLayout resume_add_rela;
	private RelativeLayout resume_return_rela;
	private TextView tv_title;
	ListView list_experience;
	WorkExpAdapter myExperienceAdapter;
	ResumeDetailModel resumeDetailModel = null;
	Context mContext;
	CityServiceApi remoteLogic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resume_experiencelist);
		mContext = this;
		// May be null, in which case neither initData nor onRestart sends a request.
		resumeDetailModel = (ResumeDetailModel) getBundleSerializableValue("resumeModel");
		initView();
		initData();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (resumeDetailModel != null) {
			showProgressDialog(mContext, "", "数据加载中...");
			// Runs on every restart, for example after returning from AddExperience, so the list
			// is fetched again.
			remoteLogic.getWorkExperienceList(resumeDetailModel.getResume_id());
		}

	}

	private void initData() {
		remoteLogic = new CityServiceApi(
				hcallbackListen);
		if (resumeDetailModel != null) {
			showProgressDialog(mContext, "", "数据加载中...");
			remoteLogic.getWorkExperienceList(resumeDetailModel.getResume_id());
		}

	}

	/**
	 * A field initializer, so it is set before initData passes it to CityServiceApi.
	 */
	ResponseListener hcallbackListen = new ExperienceCallback(this);

	private void initView() {
		img_back = (ImageView) findViewById(R.id.img_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("修改简历");
		resume_return_rela = (RelativeLayout) findViewById(R.id.resume_return_rela);
		resume_add_rela = (RelativeLayout) findViewById(R.id.resume_add_rela);
		list_experience = (ListView) findViewById(R.id.list_experience);
		// mHandler is a field initializer and is already set when the adapter is built.
		myExperienceAdapter = new WorkExpAdapter(mContext, mHandler);
		list_experience.setAdapter(myExperienceAdapter);
		// Called right after the adapter is attached, before any data has been requested.
		AppUtils.fitListViewHeight(list_experience);
		img_back.setOnClickListener(this);
		resume_return_rela.setOnClickListener(this);
		resume_add_rela.setOnClickListener(this);
	}

	@Override
	public void updateUI() {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		// The return row and the back image both just finish the screen.
		case R.id.resume_return_rela:
			finish();
			break;
		case R.id.resume_add_rela:
			// The add screen receives the title "修改简历" and the same resume model this screen
			// holds.
			setBundleStringValue("title", "修改简历");
			setBundleSerializableValue("resumeModel", resumeDetailModel);
			newIntentWithoutFinish(mContext, AddExperience.class);
			break;
		}
	}

	/**
	 * 删除工作经验的确认框
	 * 
	 * @param experienceId
	 *            工作经验的ID值
	 */
	final void showDeleteDialog(final String experienceId) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
		dialog.setTitle("提示");
		dialog.setMessage("您确定删除此工作经验吗？");
		// As in the resume list, the positive slot holds "取消" with the cancel listener, and the
		// negative slot holds "确定" with the confirm listener, which gets experienceId.
		dialog.setPositiveButton("取消", new ExperienceCancelListener(this));
		dialog.setNegativeButton("确定", new ExperienceDeleteConfirmListener(this,experienceId));
		dialog.create();
		dialog.show();
	}
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new ExperienceHandler(this);
}
