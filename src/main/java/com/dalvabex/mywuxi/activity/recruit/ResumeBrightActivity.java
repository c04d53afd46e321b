/*
 * Lets the user pick highlights from a grid loaded by loadHighlights and then submits the chosen
 * ids. With a resumeModel in the bundle it edits that resume's highlights; otherwise it completes
 * the ResumeModel passed as data and creates the resume. All three requests go through one
 * CityServiceApi built with ResumeBrightCallback.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.model.MyHeightLightModel;
import com.dalvabex.mywuxi.model.ResumeDetailModel;
import com.dalvabex.mywuxi.model.ResumeModel;
import com.dalvabex.mywuxi.remote.CityServiceApi;
import com.dalvabex.mywuxi.resume.adapter.HighlightAdapter;

/**
 * 我的亮点：新建简历的最后一步（保存即创建简历），或修改已有简历的亮点
 */
public class ResumeBrightActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	Context mContext;
	TextView add_light_tv;
	GridView resume_brlight_gridview;
	HighlightAdapter highlightAdapter;
	boolean isFromResume;
	ResumeDetailModel resumeDetailModel;
	private ResumeModel resumeModel;
	private CityServiceApi remoteLogic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resume_mylightlist);
		mContext = this;
		isFromResume = getBundleBooleanValue("isFromResume");
		resumeDetailModel = (ResumeDetailModel) getBundleSerializableValue("resumeModel");
		resumeModel = (ResumeModel) getBundleSerializableValue("data");
		((TextView) findViewById(R.id.tv_title)).setText(resumeDetailModel == null ? "创建简历" : "修改简历");
		findViewById(R.id.img_back).setOnClickListener(this);
		findViewById(R.id.resume_sure_btn_iv).setOnClickListener(this);
		add_light_tv = (TextView) findViewById(R.id.add_light_tv);
		add_light_tv.setText("您还未填写亮点");
		highlightAdapter = new HighlightAdapter(mContext);
		resume_brlight_gridview = (GridView) findViewById(R.id.resume_brlight_gridview);
		resume_brlight_gridview.setOnItemClickListener(this);
		remoteLogic = new CityServiceApi(new ResumeBrightCallback(this));
		showProgressDialog(mContext, "", "数据加载中...");
		remoteLogic.loadHighlights();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter flips the tapped item's selection and is given add_light_tv, the label that
		// starts with the no-highlights text.
		highlightAdapter.toggleHighlight(add_light_tv, position);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.img_back) {
			finish();
			return;
		}
		// Joins the ids of the selected highlights with commas; for example, selected ids 3 and 7
		// give "3,7". With nothing selected the string is empty and is still submitted.
		StringBuilder ids = new StringBuilder();
		for (MyHeightLightModel model : highlightAdapter.getItems()) {
			if (model.isSelected()) {
				ids.append(ids.length() > 0 ? "," : "").append(model.getHighlight_Id());
			}
		}
		showProgressDialog(mContext, "", "提交数据中...");
		// An existing resume only has its highlights updated; a new one gets them set on the model
		// and is created in a single request.
		if (resumeDetailModel != null) {
			remoteLogic.updateResumeHighlight(resumeDetailModel.getResume_id(), ids.toString());
		} else {
			resumeModel.setHighLight(ids.toString());
			remoteLogic.createResume(resumeModel);
		}
	}

	@Override
	public void updateUI() {
	}
}
