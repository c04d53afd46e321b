/*
 * Builds one education-history entry: it inflates its layout into itself, then fills a date range
 * and a school-and-major line from an EduExpModel, hiding the divider when asked.
 */
package com.dalvabex.mywuxi.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.model.recruit.EduExpModel;
import com.dalvabex.mywuxi.util.AppUtils;

public class EduExpView extends LinearLayout{
	private TextView timeView;//在校时间
	private TextView schoolView;//学校名称与专业
	private View dividerView;//分割线
	
	public EduExpView(Context context, EduExpModel model,boolean showDiliver){
		super(context);
		LayoutInflater inflater=LayoutInflater.from(context);
		inflater.inflate(R.layout.resumedetail_eduview_layout, this);
		bindData(model,showDiliver);
	}

	/**
	 * Runs only from the constructor, after inflation, so every findViewById here finds the
	 * inflated views. The model must be non-null.
	 */
	private void bindData(EduExpModel model,boolean showDiliver) {
		timeView=(TextView) findViewById(R.id.edu_time_tv);
		schoolView=(TextView) findViewById(R.id.edu_school_tv);
		dividerView=findViewById(R.id.diliver);
		
		timeView.setText(AppUtils.formatDate(model.getSchool_startDate())+
				"—"+AppUtils.formatDate(model.getSchool_endTime()));
		schoolView.setText(model.getSchool_Name()+"  "+model.getScholl_Profession());
		// The divider is only ever hidden, never shown again, since binding happens once per view.
		if(!showDiliver){
			dividerView.setVisibility(View.GONE);
		}
	}
 
}
