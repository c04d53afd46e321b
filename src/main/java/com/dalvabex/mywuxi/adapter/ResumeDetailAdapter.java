/*
 * Shows the user's resumes as rows with name, formatted creation date, a selection check and a
 * default marker. The row at selectedIndex gets the selected icon, and rows whose isDefault is
 * "yes" get the highlighted default icon and yellow text. Each bind attaches fresh click handlers:
 * tapping the look area opens ResumeManagerActivity for that resume, and tapping the default area
 * reports the position to the OnDefaultListener passed in.
 */
package com.dalvabex.mywuxi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.util.AppUtils;
import com.dalvabex.mywuxi.model.ResumeDetailModel;

import java.util.ArrayList;

public class ResumeDetailAdapter extends BaseAdapter {
    ArrayList<ResumeDetailModel> resumes = new ArrayList<ResumeDetailModel>();
    private LayoutInflater inflater;//得到一个LayoutInfalter对象用来导入布局
    Context context;

    /**
     * Starts at 0, so the first row shows as selected until setSelectedIndex is called.
     */
    private int selectedIndex = 0;
    /**
     * Package-visible so ResumeDefaultClickListener can reach it; it may be null, in which case
     * default taps do nothing.
     */
    OnDefaultListener listener;

    public ResumeDetailAdapter(Context context, OnDefaultListener listener) {
        super();
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Only stores the index; the list redraws only after notifyDataSetChanged.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    @Override
    public int getCount() {

        return resumes.size();
    }

    public void setResumes(ArrayList<ResumeDetailModel> resumes) {
        this.resumes = resumes;
    }

    public ResumeDetailModel getResume(int position) {
        return resumes.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getResume(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.resume_list_item, null);
            holder = new ViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.resume_name_tv);
            holder.dateView = (TextView) convertView.findViewById(R.id.resume_date_tv);
            holder.checkView = (ImageView) convertView.findViewById(R.id.resume_select);
            holder.lookLayout = (LinearLayout) convertView.findViewById(R.id.resume_look_linear);
            holder.defaultLayout = (LinearLayout) convertView.findViewById(R.id.resume_defaule_ll);
            holder.defaultText = (TextView) convertView.findViewById(R.id.resume_defaule_tv);
            holder.defaultIcon = (ImageView) convertView.findViewById(R.id.resume_defaule_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameView.setText(resumes.get(position).getResume_name());
        String date = AppUtils.formatDate(resumes.get(position).getCreate_date());
        holder.dateView.setText(date);
        // Both branches set the icon because a recycled row keeps whatever image an earlier
        // position left on it.
        if (position == selectedIndex) {
            holder.checkView.setImageResource(R.drawable.work_selected);
        } else {
            holder.checkView.setImageResource(R.drawable.work_unselected);
        }
        // Only the exact string "yes" marks a default resume. The text color is reset in both
        // branches so that recycled rows do not keep the yellow.
        if ("yes".equals(resumes.get(position).getIsDefault())) {
            holder.defaultIcon.setImageResource(R.drawable.resume_default_selected);
            holder.defaultText.setTextColor(context.getResources().getColor(R.color.bg_yellow_color));
        } else {
            holder.defaultIcon.setImageResource(R.drawable.resume_default);
            holder.defaultText.setTextColor(context.getResources().getColor(R.color.text_black_color));
        }

        // New listeners are made on every bind so each one carries the current position; a
        // recycled row's old listener would act on the wrong resume.
        holder.lookLayout.setOnClickListener(new ResumeItemClickListener(this, position));
        holder.defaultLayout.setOnClickListener(new ResumeDefaultClickListener(this, position));

        return convertView;
    }

    class ViewHolder {
        TextView nameView;
        TextView dateView;
        ImageView checkView;
        LinearLayout lookLayout;
        LinearLayout defaultLayout;
        TextView defaultText;
        ImageView defaultIcon;
    }

    /**
     * Implemented by the owning screen to react when a row's default area is tapped; it receives
     * that row's position.
     */
    public interface OnDefaultListener {
        public void onDefaultClick(int position);
    }
}
