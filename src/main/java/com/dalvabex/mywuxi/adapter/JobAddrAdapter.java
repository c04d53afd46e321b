/*
 * Lists address options for a single-choice picker, each row showing getAddr_name. The row at
 * selectedIndex gets the highlight text color and a visible check icon, and every other row gets
 * the normal color and a hidden icon. setSelectedIndex and setItems only assign fields, so the
 * list redraws only when the caller refreshes it. Rows are recycled through a holder kept in each
 * view's tag.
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
import com.dalvabex.mywuxi.model.channel.JobQYBottom;

import java.util.ArrayList;
import java.util.List;

public class JobAddrAdapter extends BaseAdapter {

    private List<JobQYBottom> items = new ArrayList<JobQYBottom>();

    private Context context;
    private Resources resources;
    private LayoutInflater inflater;

    /**
     * Defaults to the first row, so row 0 shows as selected as soon as items arrive. Nothing
     * checks the index against the list; an index outside it just leaves every row unhighlighted.
     */
    private int selectedIndex = 0;


    public JobAddrAdapter(Context context) {
        this.context = context;

        inflater = LayoutInflater.from(this.context);
        resources = this.context.getResources();
    }


    @Override
    public int getCount() {

        return items.size();
    }

    public JobQYBottom getItemAt(int position) {

        return items.get(position);
    }


    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        AddrViewHolder holder;


        if (null == convertView) {

            convertView = inflater.inflate(R.layout.selectwork_area2_listitemlayout, null);

            holder = new AddrViewHolder();

            holder.container = (LinearLayout) convertView.findViewById(R.id.ll_item);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_moneyName);
            holder.checkedIcon = (ImageView) convertView.findViewById(R.id.img_selectedTag);

            convertView.setTag(holder);
        } else {

            holder = (AddrViewHolder) convertView.getTag();
        }


        // Both branches set the color and the icon, so a recycled row that showed the selection
        // before loses its highlight.
        if (position == selectedIndex) {

            holder.nameView.setTextColor(resources.getColor(R.color.bg_yellow_color));
            holder.checkedIcon.setVisibility(View.VISIBLE);
        } else {

            holder.nameView.setTextColor(resources.getColor(R.color.text_black_color));
            holder.checkedIcon.setVisibility(View.INVISIBLE);
        }

        holder.nameView.setText(getItemAt(position).getAddr_name());

        return convertView;
    }


    public int getSelectedIndex() {
        return selectedIndex;
    }


    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }


    public List<JobQYBottom> getItems() {

        return items;
    }

    @Override
    public Object getItem(int position) {

        return getItemAt(position);
    }


    public void setItems(List<JobQYBottom> items) {

        // Keeps the given list itself; getItems returns that same reference.
        this.items = items;
    }


    class AddrViewHolder {

        LinearLayout container;
        private TextView nameView;
        private ImageView checkedIcon;
    }

}
