/*
 * Shows user comments on a scenic spot. Each row holds the user name, a formatted time, the
 * comment text and a star rating parsed from the comment level string. Comments start as an empty
 * list and are replaced whole through setComments.
 */
package com.dalvabex.mywuxi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.util.AppUtils;
import com.dalvabex.mywuxi.model.CitySceneCommentModel;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * Description:景点评论
 */
public class CitySceneCommentAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    public CitySceneCommentAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    private List<CitySceneCommentModel> comments = new ArrayList<CitySceneCommentModel>();

    public List<CitySceneCommentModel> getComments() {
        return comments;
    }

    public void setComments(List<CitySceneCommentModel> comments) {
        this.comments = comments;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    public CitySceneCommentModel getComment(int position) {
        return this.comments.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getComment(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The holder is built only for a new row and stored in its tag; recycled rows read it
        // back.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.listitem_scenecomment_layout, null);
            holder.userNameView = (TextView) convertView.findViewById(R.id.num_tv);// 用户名
            holder.timeView = (TextView) convertView.findViewById(R.id.time_tv);// 时间
            holder.contentView = (TextView) convertView.findViewById(R.id.comInfo_tv);// 评论内容
            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.ratingbar);// 评论级别
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CitySceneCommentModel comment = getComment(position);
        holder.userNameView.setText(comment.getUserName());
        // Dates go through AppUtils.formatDate, the same helper the other adapters use.
        holder.timeView.setText(AppUtils.formatDate(comment.getCreateTime()));
        holder.contentView.setText(comment.getComment());
        // The level must be an integer followed by 星. For example, "4星" gives indexOf 1, substring
        // "4" and a rating of 4. Text without 星 makes indexOf return -1, and substring then
        // throws.
        String grade = comment.getCommentLevel();
        String gradeNum = grade.substring(0,grade.indexOf("星"));//截取星
        // Ratings are whole numbers only, because the prefix goes through Integer.parseInt before
        // becoming a float.
        holder.ratingBar.setRating(Integer.parseInt(gradeNum));
        return convertView;
    }

    class ViewHolder {
        private TextView userNameView;// 用户姓名
        private TextView timeView;// 时间
        private TextView contentView;// 评论信息
        private RatingBar ratingBar;// 评论等级
    }

}
