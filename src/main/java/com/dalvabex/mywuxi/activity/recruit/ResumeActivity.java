/*
 * Shows the current customer's resumes in a list, tracks which row is selected, and asks for
 * confirmation before delivering the selected resume to the jobs passed in under job_id_string.
 * Two CityServiceApi instances split the work: listRemoteLogic loads the list, and remoteLogic
 * serves delivery and the default-resume request that ResumeDefaultListener sends through it. The
 * package-visible fields are shared with the listener and callback classes built in onCreate.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter.ResumeDetailAdapter;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.model.CustomerModel;
import com.dalvabex.mywuxi.model.ResumeDetailModel;
import com.dalvabex.mywuxi.remote.CityServiceApi;

import java.util.ArrayList;

/**
 * 已有简历：选一份简历投递给选中的职位，也可设默认简历
 */
public class ResumeActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private Context mContext;
	String userId;
	String jobIds;
	int positionNum = 0;
	ArrayList<ResumeDetailModel> resumeDm = new ArrayList<ResumeDetailModel>();
	ResumeDetailAdapter resumeListAdapter;
	CityServiceApi listRemoteLogic;
	CityServiceApi remoteLogic;
	private View resume_nothing_linear;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resume_layout);
		mContext = this;
		((TextView) findViewById(R.id.tv_title)).setText(getBundleStringValue("title"));
		jobIds = getBundleStringValue("job_id_string");
		// The customer id comes from the JSON customer record kept in preferences; appending ""
		// turns it into the string the list request takes.
		userId = JSON.parseObject(PrefUtils.getString(mContext, "customer", null), CustomerModel.class).getCustomerId() + "";
		findViewById(R.id.img_back).setOnClickListener(this);
		findViewById(R.id.resume_sure_btn_iv).setOnClickListener(this);
		findViewById(R.id.resume_go_btn).setOnClickListener(this);
		resume_nothing_linear = findViewById(R.id.resume_nothing_linear);
		resumeListAdapter = new ResumeDetailAdapter(mContext, new ResumeDefaultListener(this));
		ListView list = (ListView) findViewById(R.id.resume_list);
		list.setAdapter(resumeListAdapter);
		list.setOnItemClickListener(this);
		listRemoteLogic = new CityServiceApi(new ResumeCallback(this));
		// Kept apart from listRemoteLogic so that list loading and delivery report to different
		// callbacks.
		remoteLogic = new CityServiceApi(new ResumeDeliverCallback(this));
		showProgressDialog(mContext, "", "正在加载,请稍后...");
		listRemoteLogic.loadResumesByCreator(userId);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Reloads when the user returns from another screen, such as CreateResumeActivity, so a
		// new resume appears; no progress dialog is shown for this reload.
		listRemoteLogic.loadResumesByCreator(userId);
	}

	/**
	 * Resets the selection to the first row on every refresh, so positionNum can't point past a
	 * shorter list; the empty-state view shows only when resumeDm has no entries.
	 */
	final void updateUIView() {
		positionNum = 0;
		resumeListAdapter.setSelectedIndex(0);
		resumeListAdapter.setResumes(resumeDm);
		resumeListAdapter.notifyDataSetChanged();
		resume_nothing_linear.setVisibility(resumeDm.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		positionNum = position;
		resumeListAdapter.setSelectedIndex(position);
		resumeListAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.resume_go_btn:
			setBundleBooleanValue("isAdd", true);
			setBundleBooleanValue("isFromResume", true);
			newIntentWithoutFinish(mContext, CreateResumeActivity.class);
			break;
		case R.id.resume_sure_btn_iv:
			// Delivery needs at least one resume; otherwise the user is told to create one first.
			if (resumeDm.isEmpty()) {
				showTip("请先创建简历");
				break;
			}
			new AlertDialog.Builder(mContext).setTitle("提示").setMessage("确定投递所选简历吗？")
					.setPositiveButton("确定", new ResumeSendDialogListener(this))
					.setNegativeButton("取消", new EmptyDialogListener(this)).show();
			break;
		}
	}

	@Override
	public void updateUI() {
	}
}
