/*
 * Lists job-nature options as single-choice rows showing getCode_val, on the same row layout as
 * the welfare list. The row at selectedIndex gets the highlight background on its container, the
 * highlight text color and a visible check icon. Other rows get a white background, normal text
 * and a hidden icon. Callers set the selection and items directly through the setters, and getView
 * only reads them, recycling rows through a holder tag.
 */
package com.dalvabex.mywuxi.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.model.channel.JobXZ;

import java.util.ArrayList;
import java.util.List;

public class JobNatureAdapter extends BaseAdapter {

    private List<JobXZ> items = new ArrayList<JobXZ>();

    private Context context;
    private Resources resources;
    private LayoutInflater inflater;

    /**
     * Zero by default, so the first option appears chosen before the user picks one.
     */
    private int selectedIndex = 0;


    public JobNatureAdapter(Context context) {
        this.context = context;

        inflater = LayoutInflater.from(this.context);
        resources = this.context.getResources();
    }


    public List<JobXZ> getItems() {
        return items;
    }

    public void setItems(List<JobXZ> items) {
        this.items = items;
    }


    @Override
    public int getCount() {

        return items.size();
    }

    public JobXZ getItemAt(int position) {

        // A position outside the list throws IndexOutOfBoundsException, as List.get does.
        return items.get(position);
    }


    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        NatureViewHolder holder;

        if (null == convertView) {

            convertView = inflater.inflate(R.layout.selectwork_money_listitemlayout, null);

            holder = new NatureViewHolder();
            holder.container = (LinearLayout) convertView.findViewById(R.id.ll_item);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_moneyName);
            holder.checkedIcon = (ImageView) convertView.findViewById(R.id.img_selectedTag);

            convertView.setTag(holder);
        } else {

            holder = (NatureViewHolder) convertView.getTag();
        }


        // Each branch writes all three properties, so a row recycled from the selected position
        // cannot keep its background, color or icon. Example: with selectedIndex 2, rows 0, 1 and
        // 3 take the else branch.
        if (position == selectedIndex) {

            holder.container.setBackgroundColor(resources.getColor(R.color.activity_bg_color));
            holder.nameView.setTextColor(resources.getColor(R.color.bg_yellow_color));
            holder.checkedIcon.setVisibility(View.VISIBLE);
        } else {

            holder.container.setBackgroundColor(resources.getColor(R.color.text_color_white));
            holder.nameView.setTextColor(resources.getColor(R.color.text_black_color));
            holder.checkedIcon.setVisibility(View.INVISIBLE);
        }

        holder.nameView.setText(getItemAt(position).getCode_val());

        return convertView;
    }


    public int getSelectedIndex() {
        return selectedIndex;
    }


    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public Object getItem(int position) {

        return getItemAt(position);
    }


    class NatureViewHolder {

        private LinearLayout container;
        private TextView nameView;
        private ImageView checkedIcon;
    }

}
