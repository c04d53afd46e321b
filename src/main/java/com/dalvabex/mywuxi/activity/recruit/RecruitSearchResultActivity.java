/*
 * Lists jobs found for a job type and the filters read from the bundle (jobtypeId, area, money,
 * welfare), one page at a time. getDatas requests the page in currPage through
 * RecruitSearchResultCallback, and updateView appends the parsed rows to the works list behind the
 * adapter. Pulls at either end go to SearchResultRefreshListener, and the send button asks which
 * resume to deliver.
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
import com.dalvabex.mywuxi.model.WorkModel;
import com.dalvabex.mywuxi.remote.CityServiceApi;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 职位查询结果：按分类和筛选条件分页列出职位，可勾选职位投递简历
 */
public class RecruitSearchResultActivity extends BaseActivity implements View.OnClickListener {
	Context mContext;
	PullToRefreshListView pullToRefreshListView;
	WorkAdapter selectWorkAdapter;
	ArrayList<WorkModel> works = new ArrayList<WorkModel>();
	ImageView img_sendJianLi;
	/**
	 * Page number sent with each search, starting at 1.
	 */
	int currPage = 1;
	private CityServiceApi remoteLogic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recruit_result_layout);
		mContext = this;
		((TextView) findViewById(R.id.tv_title)).setText(getBundleStringValue("title"));
		findViewById(R.id.img_back).setOnClickListener(new SearchResultBackListener(this));
		img_sendJianLi = (ImageView) findViewById(R.id.img_sendJianLi);
		img_sendJianLi.setOnClickListener(this);
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.list_recruit);
		// BOTH allows pulling from the top and from the bottom of the list.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		pullToRefreshListView.setOnRefreshListener(new SearchResultRefreshListener(this));
		selectWorkAdapter = new WorkAdapter(mContext, new WorkItemClickListener(this));
		selectWorkAdapter.setWorks(works);
		ListView list = pullToRefreshListView.getRefreshableView();
		list.setAdapter(selectWorkAdapter);
		remoteLogic = new CityServiceApi(new RecruitSearchResultCallback(this));
		getDatas();
	}

	final void getDatas() {
		// A progress dialog opens before every page request.
		showProgressDialog(mContext, "", "正在加载,请稍后...");
		remoteLogic.searchJobsByType(getBundleStringValue("jobtypeId"), getBundleStringValue("area"),
				getBundleStringValue("money"), getBundleStringValue("welfare"), currPage);
	}

	final void updateView(String rows) {
		// Rows are added to works rather than replacing it, so two replies of 10 rows leave 20
		// items.
		works.addAll(JSON.parseArray(rows, WorkModel.class));
		selectWorkAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		// The positive button goes on with an existing resume, the negative one with a new form,
		// each through its own listener.
		new AlertDialog.Builder(mContext).setTitle("投递简历").setMessage("请选择投递的简历")
				.setPositiveButton("已有简历", new ResumeSelectDialogListener(this))
				.setNegativeButton("填写信息", new CreateResumeDialogListener(this)).show();
	}

	@Override
	public void updateUI() {
	}
}
