/*
 * Backs the job list. Each row shows a job's title, pay, company, a hiring summary and the update
 * date with address, plus icons for selection, trust, part-time and double-rest status. Selection
 * is read from each WorkModel's isSelected flag. A tap on the select image goes through a new
 * WorkItemClickListener that reports the row position to the ItemClickListener given to the
 * constructor. The adapter never changes the flag itself, so any change of selection happens
 * outside it.
 */
package com.dalvabex.mywuxi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.model.WorkModel;
import com.dalvabex.mywuxi.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<WorkModel> works = new ArrayList<WorkModel>();
    /**
     * Package-visible so WorkItemClickListener can read it when a click happens; it may be null,
     * which that listener checks.
     */
    ItemClickListener itemListener;

    public WorkAdapter(Context context, ItemClickListener itemListener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.itemListener = itemListener;
    }


    public List<WorkModel> getWorks() {
        return works;
    }


    public void setWorks(List<WorkModel> works) {
        this.works = works;
    }


    public int getCount() {

        return works.size();
    }

    public WorkModel getWork(int position) {

        return works.get(position);
    }


    public long getItemId(int position) {

        return position;
    }

    @Override
    public Object getItem(int position) {

        return getWork(position);
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {


        WorkViewHolder holder;


        if (null == view) {

            view = inflater.inflate(R.layout.selectwork_listitemlayout, null);

            holder = new WorkViewHolder();

            holder.selectImage = (ImageView) view.findViewById(R.id.img_workSelect);

            holder.titleView = (TextView) view.findViewById(R.id.tv_title);
            holder.feeView = (TextView) view.findViewById(R.id.tv_fee);

            holder.companyView = (TextView) view.findViewById(R.id.tv_company);

            holder.limitView = (TextView) view.findViewById(R.id.tv_limit);

            holder.placeView = (TextView) view.findViewById(R.id.tv_workPlace);

            holder.trustIcon = (ImageView) view.findViewById(R.id.yanOrCx_iv);
            holder.partTimeIcon = (ImageView) view.findViewById(R.id.jianzhi_iv);
            holder.doubleRestIcon = (ImageView) view.findViewById(R.id.shuangxiu_iv);


            view.setTag(holder);
        } else {

            holder = (WorkViewHolder) view.getTag();
        }


        WorkModel work = getWork(position);


        // Both images are set explicitly so a recycled row shows this job's selection state, not
        // the previous row's.
        if (work.isSelected()) {

            holder.selectImage.setImageResource(R.drawable.work_selected);
        } else {

            holder.selectImage.setImageResource(R.drawable.work_unselected);
        }


        // Any value other than "0" clears the trust icon, as on a newly inflated row.
        if ("0".equals(work.getCompany_trust())) {

            holder.trustIcon.setImageResource(R.drawable.job_detail_cx_icon);
        } else {

            holder.trustIcon.setImageDrawable(null);
        }

        // A fresh listener is attached on every bind because a recycled view moves to a new
        // position; replacing it keeps the reported position in step with the job now shown.
        holder.selectImage.setOnClickListener(new WorkItemClickListener(this, position));


        holder.titleView.setText(work.getJob_name());
        holder.feeView.setText(work.getWork_money_val());
        holder.companyView.setText(work.getCompany_name());
        // Builds one line from the need count, work experience and minimum education, with four
        // spaces between parts; for example, a need count of 3 starts the line with "招聘:3人".
        holder.limitView.setText("招聘:" + work.getNeed_count() + "人" + "    " + work.getWork_experience() + "    " + work.getMin_education());
        holder.placeView.setText(AppUtils.formatDate(work.getUpdate_date()) + "    " + work.getAddress());


        // 设置兼职，双休的图标
        if (null != work.getWork_nature() && (work.getWork_nature().equals("兼职"))) {

            holder.partTimeIcon.setVisibility(View.VISIBLE);
        } else {

            // GONE, unlike INVISIBLE, also gives up the icon's space in the row.
            holder.partTimeIcon.setVisibility(View.GONE);
        }

        // Uses contains, so "双休" only has to appear somewhere within the welfare text; a null
        // value counts as no match.
        if (null != work.getWork_welfare_val() && (work.getWork_welfare_val().contains("双休"))) {

            holder.doubleRestIcon.setVisibility(View.VISIBLE);
        } else {

            holder.doubleRestIcon.setVisibility(View.GONE);
        }


        return view;
    }


    class WorkViewHolder {

        private ImageView selectImage;
        private TextView titleView;
        private TextView feeView;
        private TextView companyView;
        private TextView limitView;
        private TextView placeView;

        private ImageView trustIcon;
        // 兼职  双休
        private ImageView partTimeIcon;
        private ImageView doubleRestIcon;
    }


    /**
     * Implemented by the adapter's owner; onItemClick receives the position of the row whose
     * select image was tapped.
     */
    public interface ItemClickListener {

        public void onItemClick(int position);
    }

}
