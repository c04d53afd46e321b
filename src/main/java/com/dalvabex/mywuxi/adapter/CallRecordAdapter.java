/*
 * Feeds a list view with call records, one row per record showing its job name, company name and
 * formatted creation time. The record list is kept by reference and swapped by setRecords, which
 * does not call notifyDataSetChanged. getView inflates a row once, caches its three text views in
 * a holder stored as the view's tag, and rebinds that holder whenever the list recycles the row.
 */
package com.dalvabex.mywuxi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.model.CallRecordModel;
import com.dalvabex.mywuxi.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class CallRecordAdapter extends BaseAdapter {


    private LayoutInflater inflater;
    /**
     * Starts empty so getCount is 0 before any records are set; setRecords keeps the caller's list
     * itself, so later edits to that list show up here.
     */
    private List<CallRecordModel> records = new ArrayList<CallRecordModel>();

    public CallRecordAdapter(Context context) {

        inflater = LayoutInflater.from(context);
    }


    public List<CallRecordModel> getRecords() {
        return records;
    }


    public void setRecords(List<CallRecordModel> records) {
        this.records = records;
    }

    @Override
    public int getCount() {

        return records.size();
    }

    @Override
    public Object getItem(int position) {

        return getRecord(position);
    }

    public CallRecordModel getRecord(int position) {

        return records.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The id is just the position, so an id follows the slot, not the record, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {


        CallRecordViewHolder holder;
        // A null view means there is nothing to recycle, so a row is inflated and its views
        // cached; otherwise the tag set below gives back the holder.
        if (view == null) {

            // With a null parent, the layout parameters on the XML root are not applied to the
            // row.
            view = inflater.inflate(R.layout.listitem_callrecord, null);

            holder = new CallRecordViewHolder();

            holder.jobNameView = (TextView) view.findViewById(R.id.jobName_tv);
            holder.companyView = (TextView) view.findViewById(R.id.jobCompany_tv);
            holder.timeView = (TextView) view.findViewById(R.id.time_tv);
            view.setTag(holder);
        } else {

            holder = (CallRecordViewHolder) view.getTag();
        }


        CallRecordModel record = getRecord(position);


        holder.jobNameView.setText(record.getJob_name());
        holder.companyView.setText(record.getCompany_name());
        // The format of the creation time is decided by AppUtils.formatTimestamp.
        holder.timeView.setText(AppUtils.formatTimestamp(record.getCreateDate()));

        return view;
    }


    class CallRecordViewHolder {

        private TextView jobNameView;
        private TextView companyView;
        private TextView timeView;

    }
}
