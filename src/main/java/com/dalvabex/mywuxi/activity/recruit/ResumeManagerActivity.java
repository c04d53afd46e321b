/*
 * Shows a read-only preview of one resume passed as resumeModel. The passed model fills the header
 * fields at once. Requests for the full detail, education and work experience then go out on one
 * CityServiceApi, and ResumeManagerCallback receives all of them. initData, updateEdu and
 * updateWork rebuild their sections from whatever they are given, so they can be run again with
 * newer data.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.model.ResumeDetailModel;
import com.dalvabex.mywuxi.model.recruit.EduExpModel;
import com.dalvabex.mywuxi.model.recruit.WorkExpModel;
import com.dalvabex.mywuxi.remote.CityServiceApi;
import com.dalvabex.mywuxi.util.AppUtils;

/**
 * 简历预览：基本信息、意向职位、亮点、工作经验和教育经历
 */
public class ResumeManagerActivity extends BaseActivity {
	private Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resume_manager);
		mContext = this;
		((TextView) findViewById(R.id.tv_title)).setText("简历预览");
		findViewById(R.id.img_back).setOnClickListener(new ResumeManagerBackListener(this));
		ResumeDetailModel resume = (ResumeDetailModel) getBundleSerializableValue("resumeModel");
		// Filling from the bundle first gives the screen content before any reply arrives.
		initData(resume);
		CityServiceApi remoteLogic = new CityServiceApi(new ResumeManagerCallback(this));
		showProgressDialog(mContext, "", "数据加载中...");
		remoteLogic.getResumeDetail(resume.getResume_id());
		remoteLogic.getEducationExperienceList(resume.getResume_id());
		remoteLogic.getWorkExperienceList(resume.getResume_id());
	}

	final void initData(ResumeDetailModel resume) {
		setText(R.id.resume_m_name_tv, resume.getName());
		// Sex, formatted birth date and education share one line, separated by two spaces.
		setText(R.id.resume_m_info_tv, resume.getSex() + "  " + AppUtils.formatDate(resume.getBirth_date()) + "  " + resume.getEducation());
		setText(R.id.resume_m_workexp_tv, resume.getWork_expe());
		setText(R.id.resume_m_mobile_tv, resume.getContact_tel());
		setText(R.id.resume_m_addr_tv, resume.getAddr());
		setText(R.id.resume_m_qwjob_tv, resume.getIntentionvalue());
		setText(R.id.resume_m_hightlight_tv, resume.getHighlightvalue());
		setText(R.id.resume_information_tv, resume.getPersonal_profile());
	}

	private void setText(int id, String text) {
		((TextView) findViewById(id)).setText(text);
	}

	/**
	 * rows is a JSON array of education entries. Old rows are removed first so that repeated calls
	 * replace the section rather than append to it, and an empty array leaves the section blank.
	 */
	final void updateEdu(String rows) {
		LinearLayout container = (LinearLayout) findViewById(R.id.edu_ll);
		container.removeAllViews();
		for (EduExpModel edu : JSON.parseArray(rows, EduExpModel.class)) {
			// Inflated with the container as parent but not attached, so its layout params apply
			// and addView below adds it exactly once.
			View row = getLayoutInflater().inflate(R.layout.resumedetail_eduview_layout, container, false);
			((TextView) row.findViewById(R.id.edu_time_tv)).setText(AppUtils.formatDate(edu.getSchool_startDate()) + "--" + AppUtils.formatDate(edu.getSchool_endTime()));
			((TextView) row.findViewById(R.id.edu_school_tv)).setText(edu.getSchool_Name() + "  " + edu.getScholl_Profession());
			container.addView(row);
		}
	}

	final void updateWork(String rows) {
		LinearLayout container = (LinearLayout) findViewById(R.id.work_ll);
		// Uses the same replace-then-add pattern as updateEdu, with one row per work entry showing
		// company, job, salary, date range and duties.
		container.removeAllViews();
		for (WorkExpModel work : JSON.parseArray(rows, WorkExpModel.class)) {
			View row = getLayoutInflater().inflate(R.layout.resumedetail_workview_layout, container, false);
			((TextView) row.findViewById(R.id.work_name_tv)).setText(work.getCompany_name());
			((TextView) row.findViewById(R.id.work_job_tv)).setText(work.getJob_name());
			((TextView) row.findViewById(R.id.work_money_tv)).setText(work.getSalary());
			((TextView) row.findViewById(R.id.work_time_tv)).setText(AppUtils.formatDate(work.getWork_startdate()) + "--" + AppUtils.formatDate(work.getWork_endtime()));
			((TextView) row.findViewById(R.id.work_jobconetnt_tv)).setText(work.getWork_content());
			container.addView(row);
		}
	}

	@Override
	public void updateUI() {
	}
}
