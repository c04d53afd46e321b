/*
 * Shows a resume's education entries and lets the user add or delete them. When a resume model
 * came in the bundle, onCreate and every onRestart request the list through CityServiceApi, whose
 * replies go to EducationHttpCallback. The adapter reports delete taps through mHandler, which
 * opens a confirmation dialog carrying the entry's id.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.resume.adapter.EduExpAdapter;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.model.ResumeDetailModel;
import com.dalvabex.mywuxi.model.recruit.EduExpModel;
import com.dalvabex.mywuxi.remote.CityServiceApi;
import com.dalvabex.mywuxi.util.AppUtils;

/**
 * 教育经历列表选择页面
 */
public class EducationExpResume extends BaseActivity implements
		View.OnClickListener {

	ResumeDetailModel resumeDetailModel = null; // 用于新增简历经历

	public final static String tag = "EducationExpResume";
	private ImageView img_back;
	ListView list_education;
	Context mContext;
	private TextView tv_title;
	EduExpAdapter educateListAdapter;
	private ImageView resume_edu_add_iv;

	/******
	 * 从服务器上重新加载本页面的数据。
	 *****/
	@Override
	protected void onRestart() {
		// onRestart runs on return from AddEducationExpResume or any other screen started from
		// here, so the list is reloaded to show changes made there; without a resume model nothing
		// is requested.
		super.onRestart();
		
		if (resumeDetailModel != null) {
			showProgressDialog(mContext, "", "数据加载中...");
			remoteLogic.getEducationExperienceList(resumeDetailModel.getResume_id());
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resume_education);
		mContext = this;
		
		resumeDetailModel = (ResumeDetailModel)getBundleSerializableValue("resumeModel");
		
		initView();
		remoteLogic = new CityServiceApi(hcallbackListen);
		if(resumeDetailModel != null) {
			showProgressDialog(mContext, "", "数据加载中...");
			remoteLogic.getEducationExperienceList(resumeDetailModel.getResume_id());
		}
	}

	private void initView() {
		img_back = (ImageView) findViewById(R.id.img_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("修改简历");
		img_back.setOnClickListener(this);

		list_education = (ListView) findViewById(R.id.list_education);
		// The adapter is given mHandler so it can post delete requests back to this Activity.
		educateListAdapter = new EduExpAdapter(mContext,mHandler);
		list_education.setAdapter(educateListAdapter);
		
		AppUtils.fitListViewHeight(list_education);
		
		// 添加教育经历按钮
		resume_edu_add_iv = (ImageView) findViewById(R.id.resume_edu_add_iv);
		resume_edu_add_iv.setOnClickListener(this);
		
		educationExp_back_iv = (ImageView) findViewById(R.id.educationExp_back_iv);
		educationExp_back_iv.setOnClickListener(this);
		
	}

	private ImageView educationExp_back_iv;

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.img_back:
			finish();
			break;
		
		case R.id.educationExp_back_iv:
			finish();
			break;
		
		case R.id.resume_edu_add_iv:
			// The same resume model is forwarded so the add screen knows which resume the new
			// entry belongs to; this screen stays open and reloads when the user returns.
			setBundleSerializableValue("resumeModel", resumeDetailModel);

			newIntentWithoutFinish(mContext,
					AddEducationExpResume.class);
			break;

		}
	}

	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// What 1 comes from EduExpAdapter, which sends the EduExpModel in obj for a delete
			// request.
			case 1: {

				final String education_id = ((EduExpModel) msg.obj).getEducationexpe_Id();
				
				//点击删除教育经历
				
				showDeleteDialog(education_id);

				break;
			}
			}
		}
	};

	// 删除教育经历
	final void showDeleteDialog(final String educationId) {
		// The positive slot carries the 取消 label and the negative slot carries 确定, so
		// DeleteConfirmListener, which receives the id, is tied to the negative button.
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle("提示");
		builder.setMessage("您确定删除此教育经历吗？");
		builder.setPositiveButton("取消", new DeleteCancelListener(this));

		builder.setNegativeButton("确定", new DeleteConfirmListener(this, educationId));

		builder.create();
		builder.show();
	}

	/**
	 * 实现返回的响应
	 */

	ApiClient.ResponseListener hcallbackListen = new EducationHttpCallback(this);

	/**
	 * Created in onCreate after initView; hcallbackListen is a field initializer, so it already
	 * exists by then.
	 */
	CityServiceApi remoteLogic;

		@Override
		public void updateUI() {
			
		}

}
