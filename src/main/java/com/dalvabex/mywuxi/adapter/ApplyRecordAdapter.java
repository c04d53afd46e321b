/*
 * Feeds job application records into ListView rows showing job name, company, formatted submission
 * date and whether the company has viewed the application. The record list starts empty and is
 * replaced whole by setRecords; callers then need notifyDataSetChanged for the list to redraw.
 */
package com.dalvabex.mywuxi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.util.AppUtils;
import com.dalvabex.mywuxi.model.ApplyRecordModel;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * Description:招聘投简历记录
 */
public class ApplyRecordAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;

    public ApplyRecordAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    private List<ApplyRecordModel> records = new ArrayList<ApplyRecordModel>();

    @Override
    public int getCount() {
        return records.size();
    }

    public ApplyRecordModel getRecord(int position) {
        return this.records.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getRecord(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Views are inflated only for new rows; a recycled row reuses the holder stored in its
        // tag, which avoids repeated findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.apply_listitemlayout, null);
            holder = new ViewHolder();
            holder.jobNameView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.companyView = (TextView) convertView.findViewById(R.id.tv_workPlace);
            holder.statusView = (TextView) convertView.findViewById(R.id.tv_ischeck_status);
            holder.dateView = (TextView) convertView.findViewById(R.id.tv_check_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ApplyRecordModel record = getRecord(position);
        holder.jobNameView.setText(record.getJob_name());
        holder.companyView.setText(record.getCompany_name());
        // 投递时间格式化
        holder.dateView.setText(AppUtils.formatDate(record.getCreate_date()));
        //设置是否是企业的投递状态
        if ("no".equals(record.getIscompreview_flag())) {
            holder.statusView.setText("企业未查看");
        } else {
            holder.statusView.setText("企业已查看");
        }
        return convertView;
    }

    public List<ApplyRecordModel> getRecords() {
        return records;
    }

    /**
     * Keeps the caller's list itself, so later edits to that list show up here too.
     */
    public void setRecords(List<ApplyRecordModel> records) {
        this.records = records;
    }

    class ViewHolder {
        private TextView jobNameView;
        private TextView companyView;
        private TextView statusView;
        private TextView dateView;
    }
}
