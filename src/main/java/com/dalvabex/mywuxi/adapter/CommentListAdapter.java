/*
 * Shows comments as rows with the user name, formatted time, a rating icon and label, the comment
 * text and a set of reason tags. The comment type code picks both the icon and the label by the
 * same rule: "0" is good, "1" is medium and anything else is bad. Reason tags are created as new
 * TextViews inside a FlowLayout on every bind. All of those tags share the one margin-parameter
 * object built in the constructor.
 */
package com.dalvabex.mywuxi.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.util.AppUtils;
import com.dalvabex.mywuxi.model.Comment;
import com.dalvabex.mywuxi.views.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价列表的适配器
 */
public class CommentListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * This single instance is handed to every reason tag. Its margins are 5 on each side, in raw
	 * pixels, since MarginLayoutParams fields take pixels.
	 */
	private ViewGroup.MarginLayoutParams itemLayoutParams;
	private List<Comment> comments = new ArrayList<Comment>();
	private Context context;
	private Resources resources;
	
	@Override
	public Object getItem(int position) {
		return getComment(position);
	}

	public CommentListAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		resources = context.getResources();
		itemLayoutParams = new ViewGroup.MarginLayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		itemLayoutParams.topMargin = 5;
		itemLayoutParams.bottomMargin = 5;
		itemLayoutParams.leftMargin = 5;
		itemLayoutParams.rightMargin = 5;
	}
	
	public List<Comment> getComments() {
		return comments;
	}
	
	public void setComments(List<Comment> comments) {
		this.comments = comments;
	}

	@Override
	public int getCount() {
		return comments.size();
	}
	
	public Comment getComment(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder;
		if (convertView == null) {
			holder = new CommentViewHolder();
			convertView = inflater.inflate(R.layout.listitem_comment_layout, null);
			holder.typeIcon = (ImageView) convertView
					.findViewById(R.id.commentType_iv);
			holder.userNameView = (TextView) convertView
					.findViewById(R.id.num_tv);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.time_tv);
			holder.typeView = (TextView) convertView
					.findViewById(R.id.comType_tv);
			holder.infoView = (TextView) convertView
					.findViewById(R.id.comInfo_tv);
			holder.reasonLayout = (FlowLayout) convertView
					.findViewById(R.id.flowLayout);
			convertView.setTag(holder);
		}else{  
			holder = (CommentViewHolder) convertView.getTag();
		}
		
		Comment comment = getComment(position);
		holder.userNameView.setText(comment.getUserName());
		holder.timeView.setText(AppUtils.formatDate(comment.getCreate_time()));
		
		// The constant is compared on the left, so a null type falls through to the bad icon
		// instead of throwing.
		if ("0".equals(comment.getCommenttype())) {
			holder.typeIcon.setImageResource(R.drawable.comment_good);
		}else if ("1".equals(comment.getCommenttype())) {
			holder.typeIcon.setImageResource(R.drawable.comment_medium);
		}else{
			holder.typeIcon.setImageResource(R.drawable.comment_bad);
		}
		
		holder.typeView.setText(getCommentTypeText(comment.getCommenttype()));
		holder.infoView.setText(comment.getCommentinfo());

		// The reason value must not be null. It is split on commas, so "a,b" gives two tags, and
		// an empty string gives one tag with empty text.
		String[] reasonSet = comment.getComment_reason_val().split(",");
		// Clears the tags left from the comment this recycled row showed before; without this,
		// tags would pile up across binds.
		holder.reasonLayout.removeAllViews();
		for (int i = 0; i < reasonSet.length; i++) {
			TextView reasonView = new TextView(context);
			reasonView.setText(reasonSet[i]);
			reasonView.setBackgroundResource(R.drawable.tv_bg);
			reasonView.setTextColor(resources.getColor(R.color.text_color_white));
			reasonView.setLayoutParams(itemLayoutParams);
			holder.reasonLayout.addView(reasonView);
		}
		return convertView;
	}
	
	/**
	 * Uses the same codes as the icon choice in getView, so icon and label always agree. Null or
	 * unknown codes give 差评.
	 */
	private String getCommentTypeText(String type) {
		String typeText;
		if ("0".equals(type)) {
			typeText = "好评";
		}else if ("1".equals(type)) {
			typeText = "中评";
		}else{
			typeText = "差评";
		}
		return typeText;
	}

	class CommentViewHolder {
		private ImageView typeIcon;
		private TextView userNameView;
		private TextView timeView;
		private TextView typeView;
		private TextView infoView;
		private FlowLayout reasonLayout;
	}
	
}
