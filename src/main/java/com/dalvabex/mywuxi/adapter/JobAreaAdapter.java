/*
 * Lists area names for a single-choice picker, each row a single text view showing getAddrName.
 * The row whose position equals selectedIndex gets the highlight background and text color, and
 * all others a white background and normal text. The index and the list are plain fields changed
 * by their setters without redrawing, and rows are recycled through a holder in the view's tag.
 */
package com.dalvabex.mywuxi.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.model.channel.JobQYTop;

import java.util.ArrayList;
import java.util.List;

public class JobAreaAdapter extends BaseAdapter {

    private List<JobQYTop> items = new ArrayList<JobQYTop>();

    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts at 0 so the first area is highlighted by default; a negative or too-large index
     * simply highlights nothing.
     */
    private int selectedIndex = 0;
    private Resources resources;


    public JobAreaAdapter(Context context) {
        this.context = context;

        inflater = LayoutInflater.from(this.context);


        resources = this.context.getResources();

    }


    public List<JobQYTop> getItems() {
        return items;
    }

    public void setItems(List<JobQYTop> items) {
        // Keeps the caller's list by reference, the same object getItems hands back.
        this.items = items;
    }

    @Override
    public int getCount() {

        return items.size();
    }

    public JobQYTop getItemAt(int position) {

        return items.get(position);
    }


    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        AreaViewHolder holder;
        if (null == convertView) {

            convertView = inflater.inflate(R.layout.selectwork_area_listitemlayout, null);

            holder = new AreaViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_areaName);

            convertView.setTag(holder);
        } else {

            holder = (AreaViewHolder) convertView.getTag();
        }


        // Background and text color are both reset in each branch because a recycled view keeps
        // whatever colors its previous row had.
        if (position == selectedIndex) {

            holder.nameView.setBackgroundColor(resources.getColor(R.color.activity_bg_color));
            holder.nameView.setTextColor(resources.getColor(R.color.bg_yellow_color));
        } else {

            holder.nameView.setBackgroundColor(resources.getColor(R.color.text_color_white));
            holder.nameView.setTextColor(resources.getColor(R.color.text_black_color));
        }

        holder.nameView.setText(getItemAt(position).getAddrName());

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


    class AreaViewHolder {

        private TextView nameView;
    }

}
