/*
 * Backs a list of work-experience entries, one row per WorkExpModel, showing the company, a
 * formatted start--end date range, the job name and the salary. Rows reuse a WorkViewHolder stored
 * in the view tag. On each bind the delete icon gets a fresh WorkDeleteListener, which sends the
 * entry to the Handler given at construction. Removal and refresh are left to whoever owns that
 * Handler.
 */
package com.dalvabex.mywuxi.resume.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.model.recruit.WorkExpModel;
import com.dalvabex.mywuxi.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkExpAdapter extends BaseAdapter {

    /**
     * Package-visible so WorkDeleteListener can fetch the entry by position. setItems stores the
     * caller's list itself, so later changes to that list show after notifyDataSetChanged.
     */
    List<WorkExpModel> items = new ArrayList<WorkExpModel>();

    Context context;
    private LayoutInflater inflater;

    /**
     * Receives the delete messages (what 0) sent by WorkDeleteListener.
     */
    Handler handler;

    public interface OnItemDeleteListener {
        void onDelete(int position);
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public WorkExpAdapter(Context context, Handler handler) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.handler = handler;
    }

    public List<WorkExpModel> getItems() {
        return items;
    }

    public void setItems(List<WorkExpModel> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public WorkExpModel getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WorkViewHolder holder;
        // View lookups happen only when a row is first inflated. Recycled rows take the holder
        // from the tag instead.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.resume_experiencelist_item,
                    null);
            holder = new WorkViewHolder();
            holder.companyTv = (TextView) convertView
                    .findViewById(R.id.resume_company_tv);
            holder.dateTv = (TextView) convertView.findViewById(R.id.resume_date_tv);
            holder.jobTv = (TextView) convertView.findViewById(R.id.resume_job_tv);
            holder.payTv = (TextView) convertView.findViewById(R.id.resume_pay_tv);
            holder.deleteIv = (ImageView) convertView
                    .findViewById(R.id.resume_deleteexp_iv);
            convertView.setTag(holder);
        } else {
            holder = (WorkViewHolder) convertView.getTag();
        }
        holder.companyTv.setText(items.get(position).getCompany_name());
        holder.dateTv.setText(AppUtils.formatDate(items.get(position)
                .getWork_startdate())
                + "--"
                + AppUtils.formatDate(items.get(position)
                .getWork_endtime()));
        holder.jobTv.setText(items.get(position).getJob_name());
        holder.payTv.setText(items.get(position).getSalary());
        // Recreated on each bind so the captured position matches the row a recycled view
        // currently shows. A stale position would send the wrong entry to the Handler.
        holder.deleteIv.setOnClickListener(new WorkDeleteListener(this,position));
        return convertView;
    }

    class WorkViewHolder {
        TextView companyTv;
        TextView jobTv;
        TextView dateTv;
        TextView payTv;
        ImageView deleteIv;
    }
}
