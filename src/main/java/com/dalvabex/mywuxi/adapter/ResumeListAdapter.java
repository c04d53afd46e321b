/*
 * Lists resumes with a title, formatted creation date and an openness label. Each row also has
 * action areas for set default, refresh, delete, openness, view and modify. Each area gets a
 * freshly made listener on every bind; most hold this adapter and the row position, while the
 * content area's listener holds the row's view holder. The Handler given to the constructor is
 * kept in a package-visible field beside items and context, where listeners built with this
 * adapter can reach it.
 */
package com.dalvabex.mywuxi.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.model.ResumeDetailModel;
import com.dalvabex.mywuxi.util.AppUtils;

import java.util.ArrayList;

public class ResumeListAdapter extends BaseAdapter {
	/**
	 * Starts empty, so getCount is 0 until setItems replaces it with the caller's list.
	 */
	ArrayList<ResumeDetailModel> items = new ArrayList<ResumeDetailModel>();// 简历列表
	private LayoutInflater inflater;
	Context context;
	Handler handler;

	/**
	 * 简历列表适配器的构造函数
	 * 
	 * @param context
	 *            应用上下文
	 * @param uiHandler
	 *            Handler对象
	 */
	public ResumeListAdapter(Context context, Handler uiHandler) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.handler = uiHandler;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * 设置项目列表
	 * 
	 * @param items
	 *            简历列表的数组
	 */
	public void setItems(ArrayList<ResumeDetailModel> items) {
		this.items = items;
	}

	@Override
	public Object getItem(int position) {
		return getResume(position);
	}

	/**
	 * 返回指定的简历项目
	 * 
	 * @param position
	 *            简历项目的索引
	 * @return 简历
	 */
	public ResumeDetailModel getResume(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ResumeViewHolder holder;
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.recruit_resumelist_item, null);
			holder = new ResumeViewHolder();
			holder.titleView = (TextView) convertView
					.findViewById(R.id.resume_title_tv);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.resume_date_tv);
			holder.contentLayout = (LinearLayout) convertView
					.findViewById(R.id.myresume_context_ll);
			holder.editLayout = (LinearLayout) convertView
					.findViewById(R.id.recruit_resume_edit_ll);
			holder.defaultLayout = (LinearLayout) convertView
					.findViewById(R.id.recruit_defaultresume_ll);
			holder.refreshLayout = (LinearLayout) convertView
					.findViewById(R.id.recruit_resumefresh_ll);
			holder.deleteLayout = (LinearLayout) convertView
					.findViewById(R.id.recruit_deletetresume_ll);
			holder.publicLayout = (LinearLayout) convertView
					.findViewById(R.id.recruit_resumepublic_ll);
			holder.checkLayout = (LinearLayout) convertView
					.findViewById(R.id.recruit_resumecheck_ll);
			holder.modifyLayout = (LinearLayout) convertView
					.findViewById(R.id.recruit_resumemodify_ll);
			holder.defaultIcon = (ImageView) convertView
					.findViewById(R.id.recruit_myresume_default_iv);

			holder.publicView = (TextView) convertView
					.findViewById(R.id.resume_public_tv);
			convertView.setTag(holder);
		} else {
			holder = (ResumeViewHolder) convertView.getTag();
		}
		ResumeDetailModel resume = getResume(position);
		holder.titleView.setText(resume.getResume_name());
		// 格式化日期
		String time = AppUtils.formatDate(resume.getCreate_date());
		holder.dateView.setText(time);
		holder.publicView.setText(getOpenDegreeText(resume.getOpenDegree()));
		// This listener gets the holder rather than a position, so it works on this row's views.
		holder.contentLayout.setOnClickListener(new ToggleVisibilityListener(this, holder));
		holder.defaultLayout.setOnClickListener(new ResumeSetDefaultListener(this, position));

		String isDefault = resume.getIsDefault();
		// Only the exact string "yes" counts as default; null or any other value shows the
		// non-default icon.
		if ("yes".equals(isDefault)) {
			holder.defaultIcon.setImageResource(R.drawable.recruit_default_sel);
			// This must follow the setOnClickListener call above, because setting a click listener
			// makes a view clickable again. With this order, the default area of the default
			// resume ignores taps.
			holder.defaultLayout.setClickable(false);
		} else {
			holder.defaultIcon
					.setImageResource(R.drawable.recruit_nondefresume);
			holder.defaultLayout.setClickable(true);
		}
		holder.refreshLayout.setOnClickListener(new ResumeRefreshListener(this));
		holder.deleteLayout.setOnClickListener(new ResumeDeleteClickListener(this, position));
		
		holder.publicLayout.setOnClickListener(new ResumePublicClickListener(this, position));
		holder.checkLayout.setOnClickListener(new ResumeOpenListener(this, position));
		holder.modifyLayout.setOnClickListener(new ResumeModifyClickListener(this, position));
		return convertView;
	}
	
	/**
	 * READFORALL gives 公开 and READFORCERTI gives 对认证企业公开. Null or any other value falls through to
	 * 仅投递企业公开.
	 */
	private CharSequence getOpenDegreeText(String degree){
		String text;
		if ("READFORALL".equals(degree)) {
			text = "公开";
		}else if ("READFORCERTI".equals(degree)) {
			text = "对认证企业公开";
		}else{
			text = "仅投递企业公开";
		}
		return text;
	}

	class ResumeViewHolder {
		TextView titleView;
		TextView dateView;
		TextView publicView;
		LinearLayout editLayout;
		LinearLayout contentLayout;
		LinearLayout defaultLayout;
		LinearLayout refreshLayout;
		LinearLayout deleteLayout;
		LinearLayout publicLayout;
		LinearLayout checkLayout;
		LinearLayout modifyLayout;
		ImageView defaultIcon;
	}

	/**
	 * Callback shape for a resume action, which identifies the resume only by its row position.
	 */
	public interface OnResumeActionListener {
		public void onResumeAction(int position);
	}
}
