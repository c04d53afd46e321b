/*
 * Loads the job-intention groups and collects the chosen child codes into a comma-separated list.
 * When an existing resume is being edited, the list is sent to the server at once. When a resume
 * is being created, the list is stored on the ResumeModel, which moves on to AddExperience with
 * the isAdd and isFromResume flags.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.model.QWJobChildModel;
import com.dalvabex.mywuxi.model.QWJobModel;
import com.dalvabex.mywuxi.model.ResumeDetailModel;
import com.dalvabex.mywuxi.model.ResumeModel;
import com.dalvabex.mywuxi.remote.CityServiceApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 求职意向：新建简历时的第二步，或修改已有简历的意向职位
 */
public class ResumeQWJobActivity2 extends BaseActivity implements View.OnClickListener {
	Context mContext;
	ListView list;
	List<QWJobModel> jobModels = new ArrayList<QWJobModel>();
	ResumeDetailModel resumeDetailModel;
	private ResumeModel resumeModel;
	private CityServiceApi remoteLogic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resume_qwjoblist2);
		mContext = this;
		resumeDetailModel = (ResumeDetailModel) getBundleSerializableValue("resumeModel");
		resumeModel = (ResumeModel) getBundleSerializableValue("data");
		((TextView) findViewById(R.id.tv_title)).setText(resumeDetailModel == null ? "创建简历" : "修改简历");
		findViewById(R.id.img_back).setOnClickListener(this);
		findViewById(R.id.resume_sure_btn_iv).setOnClickListener(this);
		list = (ListView) findViewById(R.id.resume_list);
		remoteLogic = new CityServiceApi(new QWJobCallback(this));
		showProgressDialog(mContext, "", "数据加载中...");
		remoteLogic.loadJobIntentions();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.img_back) {
			finish();
			return;
		}
		// Walks every group's children; for example, selected codes 12 in one group and 40 in
		// another give "12,40".
		StringBuilder ids = new StringBuilder();
		for (QWJobModel model : jobModels) {
			for (QWJobChildModel child : model.getChildren()) {
				if (child.isSelected()) {
					ids.append(ids.length() > 0 ? "," : "").append(child.getCode_Id());
				}
			}
		}
		// At least one intention is required, and the check comes before any progress dialog so
		// none is left open.
		if (ids.length() == 0) {
			showTip("请选择意向职位");
			return;
		}
		if (resumeDetailModel != null) {
			showProgressDialog(mContext, "", "提交数据中...");
			remoteLogic.updateJobIntention(resumeDetailModel.getResume_id(), ids.toString());
		} else {
			resumeModel.setJobIntention(ids.toString());
			setBundleBooleanValue("isAdd", true);
			// Passes on the flag this screen was opened with.
			setBundleBooleanValue("isFromResume", getBundleBooleanValue("isFromResume"));
			// The partly filled model travels on through the bundle; no request is made here for a
			// new resume.
			setBundleSerializableValue("data", resumeModel);
			newIntentWithoutFinish(mContext, AddExperience.class);
		}
	}

	@Override
	public void updateUI() {
	}
}
