/*
 * Hub screen for editing one resume: it shows the resume name and leads to separate screens for
 * basic info, job intention, work experience, education, highlights and a preview. The resume
 * arrives in the bundle under "resumeModel". Its detail is requested from CityServiceApi in
 * onCreate and again in onRestart, and ModifyResumeCallback receives each response. Every
 * navigation puts the current resumeDetailModel back under "resumeModel" before opening the next
 * screen through newIntentWithoutFinish. Without a resume in the bundle, no request is made.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.model.ResumeDetailModel;
import com.dalvabex.mywuxi.callback.ResponseListener;
import com.dalvabex.mywuxi.remote.CityServiceApi;

/** 修改简历 
 */

public class ModifyResume extends BaseActivity implements View.OnClickListener{
   public static final String tag = "ModifyResume";
   private ImageView img_back;
   private TextView tv_title;
   private LinearLayout resume_basic_info_ll;//个人基本信息
   private LinearLayout resume_qwjob_ll;//求职意向
   private LinearLayout resume_modify_exp_ll;//工作经验
   private LinearLayout resume_modify_edu_ll;//教育经历
   private LinearLayout resume_modify_bright_ll;//闪光点
   private RelativeLayout resume_preview_rela;//预览简历
   private TextView resume_style_tv;//简历名称
   private CityServiceApi remoteLogic;
   ResumeDetailModel resumeDetailModel = null;
   Context mContext;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resume_modify);
		mContext = this;
		// May be null. The request and the name label check for that, while the navigation cases
		// pass the value on as it is.
		resumeDetailModel = (ResumeDetailModel)getBundleSerializableValue("resumeModel");
		initView();
		 // Created after initView and kept in a field because onRestart reuses it.
		 remoteLogic = new CityServiceApi(
				   hcallbackListen);

		   if (resumeDetailModel != null) {
			   showProgressDialog(mContext, "", "数据加载中...");
			   remoteLogic.getResumeDetail(resumeDetailModel.getResume_id());
		}
	}
	/**
	 * Built as a field initializer, so it exists before onCreate passes it to CityServiceApi.
	 */
	ResponseListener hcallbackListen = new ModifyResumeCallback(this);
	@Override
	protected void onRestart() {
		// Runs whenever the activity is restarted, such as when the user comes back from one of
		// the edit screens, so the detail is fetched again each time.
		super.onRestart();
		if (resumeDetailModel != null) {
			   showProgressDialog(mContext, "", "数据加载中...");
			   remoteLogic.getResumeDetail(resumeDetailModel.getResume_id());
		}
		
	}
	private void initView() {
		img_back = (ImageView)findViewById(R.id.img_back);
		tv_title = (TextView)findViewById(R.id.tv_title);
		tv_title.setText("修改简历");
		img_back.setOnClickListener(this);
		resume_basic_info_ll =  (LinearLayout)findViewById(R.id.resume_basic_info_ll);
		resume_basic_info_ll.setOnClickListener(this);
		resume_qwjob_ll = (LinearLayout)findViewById(R.id.resume_qwjob_ll);
		resume_qwjob_ll.setOnClickListener(this);
		resume_modify_exp_ll = (LinearLayout)findViewById(R.id.resume_modify_exp_ll);
		resume_modify_exp_ll.setOnClickListener(this);
		resume_modify_edu_ll = (LinearLayout)findViewById(R.id.resume_modify_edu_ll);
		resume_modify_edu_ll.setOnClickListener(this);
		resume_modify_bright_ll = (LinearLayout)findViewById(R.id.resume_modify_bright_ll);
		resume_modify_bright_ll.setOnClickListener(this);
		resume_preview_rela = (RelativeLayout)findViewById(R.id.resume_preview_rela);
		resume_preview_rela.setOnClickListener(this);
		resume_style_tv = (TextView)findViewById(R.id.resume_style_tv);
		if (resumeDetailModel != null) {
			// Only the name shown here comes from the bundle copy; the freshly requested detail
			// goes to the callback.
			resume_style_tv.setText(resumeDetailModel.getResume_name());
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		// Each case stores the model under "resumeModel" first, so the next activity is started
		// with the resume this screen holds.
		case R.id.resume_basic_info_ll:
			setBundleSerializableValue("resumeModel", resumeDetailModel);
			newIntentWithoutFinish(mContext, CreateResumeActivity.class);
			break;
		case R.id.resume_qwjob_ll:
            setBundleSerializableValue("resumeModel", resumeDetailModel);
			newIntentWithoutFinish(mContext, ResumeQWJobActivity2.class);
			break;
		case R.id.resume_modify_exp_ll:
			setBundleSerializableValue("resumeModel", resumeDetailModel);
			newIntentWithoutFinish(mContext, Myexperience.class);
			break;
		case R.id.resume_modify_edu_ll:
			setBundleSerializableValue("resumeModel", resumeDetailModel);
			newIntentWithoutFinish(mContext, EducationExpResume.class);
			break;
        case R.id.resume_modify_bright_ll:
        	setBundleSerializableValue("resumeModel", resumeDetailModel);
			newIntentWithoutFinish(mContext, ResumeBrightActivity.class);
			break;
        case R.id.resume_preview_rela:
        	setBundleSerializableValue("resumeModel", resumeDetailModel);
        	newIntentWithoutFinish(mContext, ResumeManagerActivity.class);
			break;
        default:
			break;
		}
	}
	@Override
	public void updateUI() {
		
	}

}
