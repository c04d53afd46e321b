/*
 * Searches jobs by a typed keyword and shows the matches in a pull-to-refresh list. The search
 * request reports to SearchWorkCallback, and updateView hands the parsed rows to the adapter.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter.WorkAdapter;
import com.dalvabex.mywuxi.model.WorkModel;
import com.dalvabex.mywuxi.remote.CityServiceApi;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 按关键字搜索职位
 */
public class SearchWork extends BaseActivity implements View.OnClickListener {
	private Context mContext;
	private EditText search_et;
	PullToRefreshListView pullToRefreshListView;
	WorkAdapter selectWorkAdapter;
	private CityServiceApi remoteLogic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.searchwork_layout);
		mContext = this;
		findViewById(R.id.img_back).setOnClickListener(this);
		findViewById(R.id.search_text).setOnClickListener(this);
		search_et = (EditText) findViewById(R.id.search_et);
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.list_works);
		selectWorkAdapter = new WorkAdapter(mContext, null);
		// The adapter goes on the inner ListView, because the pull-to-refresh view wraps it.
		ListView list = pullToRefreshListView.getRefreshableView();
		list.setAdapter(selectWorkAdapter);
		remoteLogic = new CityServiceApi(new SearchWorkCallback(this));
	}

	/**
	 * Each call hands the adapter a fresh list parsed from rows, a JSON array of jobs, and then
	 * redraws.
	 */
	final void updateView(String rows) {
		selectWorkAdapter.setWorks(JSON.parseArray(rows, WorkModel.class));
		selectWorkAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.img_back) {
			finish();
			return;
		}
		// Whitespace is trimmed, so a blank keyword counts as empty and no request is sent.
		String keyword = search_et.getText().toString().trim();
		if (TextUtils.isEmpty(keyword)) {
			showTip("请输入职位或公司名称");
			return;
		}
		showProgressDialog(mContext, "", "正在搜索,请稍后...");
		// Asks for page 1, so each search starts from the top of the results.
		remoteLogic.searchJobsByKeyword(keyword, 1);
	}

	@Override
	public void updateUI() {
	}
}
