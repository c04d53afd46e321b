/*
 * Builds one work-history entry: it inflates resumedetail_workview_layout into itself, then fills
 * company, position, salary, date range and duties from a WorkExpModel. The divider is hidden when
 * showDiliver is false.
 */
package com.dalvabex.mywuxi.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.model.recruit.WorkExpModel;
import com.dalvabex.mywuxi.util.AppUtils;

public class WorkExpView extends LinearLayout {
	private TextView nameView;// 公司名称
	private TextView jobView;// 职务
	private TextView salaryView;// 薪资
	private TextView timeView;// 在职时间
	private TextView contentView;// 工作内容
	private View dividerView;// 分割线

	public WorkExpView(Context context, WorkExpModel model, boolean showDiliver) {
		super(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.resumedetail_workview_layout, this);
		bindData(model, showDiliver);
	}

	/**
	 * Runs only from the constructor, after inflation, so every findViewById finds the layout's
	 * views. The model must be non-null.
	 */
	private void bindData(WorkExpModel model, boolean showDiliver) {
		nameView = (TextView) findViewById(R.id.work_name_tv);
		jobView = (TextView) findViewById(R.id.work_job_tv);
		salaryView = (TextView) findViewById(R.id.work_money_tv);
		timeView = (TextView) findViewById(R.id.work_time_tv);
		contentView = (TextView) findViewById(R.id.work_jobconetnt_tv);
		dividerView = findViewById(R.id.diliver);

		nameView.setText(model.getCompany_name());
		jobView.setText("任职职位:" + model.getJob_name());
		salaryView.setText("薪资水平:" + model.getSalary());
		// Both dates go through AppUtils.formatDate and are joined with a dash after the label.
		timeView.setText("在职时间:" + AppUtils.formatDate(model.getWork_startdate())
				+ "—" + AppUtils.formatDate(model.getWork_endtime()));
		contentView.setText("工作职责:" + model.getWork_content());
		// The divider is only ever hidden, since binding happens once per view.
		if (!showDiliver) {
			dividerView.setVisibility(View.GONE);
		}
	}

}
