/*
 * Binds RestCommentModel rows for the comment list. The activity argument is not stored, and every
 * value shown comes from the item itself.
 */
package com.dalvabex.mywuxi.food.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.food.BaseListAdapter;
import com.dalvabex.mywuxi.food.model.RestCommentModel;
import com.dalvabex.mywuxi.util.CommonUtil;

import java.util.List;

/**
 * 评论行：评论人、口味/服务/环境分、内容、时间
 */
class CommentListAdapter extends BaseListAdapter<RestCommentModel> {

	CommentListAdapter(CommentList activity, Context context, List<RestCommentModel> data, int layoutId) {
		super(context, data, layoutId);
	}

	/**
	 * The three scores are joined into one labelled string. For example, taste 4, service 5 and
	 * environment 3 give 口味：4 服务：5 环境：3. A null score prints as the text null.
	 */
	@Override
	protected void bindView(View view, RestCommentModel item, int position) {
		((TextView) view.findViewById(R.id.userName_tv)).setText(item.getUserName());
		((TextView) view.findViewById(R.id.point_tv)).setText("口味：" + item.getTastePoint() + " 服务："
				+ item.getServicePoint() + " 环境：" + item.getEnvironmentPoint());
		((TextView) view.findViewById(R.id.info_tv)).setText(item.getContent());
		((TextView) view.findViewById(R.id.addTime_tv)).setText(CommonUtil.formatTime(item.getAddTime()));
	}
}
