/*
 * Backs a three-column grid of job types, each cell showing an icon loaded from getIcon_Url
 * through the supplied image loader and the name from getJobtype_name. Cells are recycled through
 * a holder tag. For every cell, getView sets the right and bottom divider lines from the position
 * and the item count, dropping the right line in the third column and the bottom line on the final
 * cells.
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
import com.dalvabex.mywuxi.model.channel.JobTypeModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class JobTypeAdapter extends BaseAdapter {

    List<JobTypeModel> items = new ArrayList<JobTypeModel>();

    private LayoutInflater inflater;

    Context context;
    private DisplayImageOptions displayOptions;
    private ImageLoader imageLoader;


    public JobTypeAdapter(Context c, DisplayImageOptions dOptions, ImageLoader iLoader) {

        inflater = LayoutInflater.from(c);
        context = c;
        displayOptions = dOptions;
        imageLoader = iLoader;
    }


    @Override
    public int getCount() {

        return items.size();
    }


    public void setItems(List<JobTypeModel> items) {

        this.items = items;
    }


    @Override
    public Object getItem(int position) {

        return items.get(position);
    }


    @Override
    public long getItemId(int position) {

        return position;
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {


        JobTypeViewHolder holder;

        if (null == view) {

            view = inflater.inflate(R.layout.sel_list_item, null);

            holder = new JobTypeViewHolder();

            holder.icon = (ImageView) view.findViewById(R.id.imageView);
            holder.nameView = (TextView) view.findViewById(R.id.ll_grid_textview);
            holder.hLine = view.findViewById(R.id.gridlinez_h);
            holder.vLine = view.findViewById(R.id.gridlinez_v);
            view.setTag(holder);
        } else {


            holder = (JobTypeViewHolder) view.getTag();
        }

        // position % 3 gives the column. Third-column cells lose the right line; otherwise the two
        // cells before the last lose the bottom line; the rest show both. Every branch sets both
        // lines, so recycled cells are reset. With 9 items, positions 6 and 7 take the middle
        // branch and position 8 takes the first.
        if (position % 3 == 2) {

            holder.hLine.setVisibility(View.VISIBLE);
            holder.vLine.setVisibility(View.INVISIBLE);
        } else if (position == getCount() - 2 || position == getCount() - 3) {

            holder.hLine.setVisibility(View.INVISIBLE);
            holder.vLine.setVisibility(View.VISIBLE);
        } else {

            holder.hLine.setVisibility(View.VISIBLE);
            holder.vLine.setVisibility(View.VISIBLE);
        }

        // Applied after the branch so it wins over it: the final cell never shows a bottom line,
        // whatever its column.
        if (position == getCount() - 1) {

            holder.hLine.setVisibility(View.INVISIBLE);
        }


        // Loading goes through the caller's ImageLoader with the caller's display options and no
        // loading listener; the icon path is appended to a fixed host prefix.
        imageLoader.displayImage("http://www.cityportal.example/mycity/" + items.get(position).getIcon_Url(), holder.icon, displayOptions, null);

        holder.nameView.setText(items.get(position).getJobtype_name());

        return view;
    }


    class JobTypeViewHolder {

        ImageView icon;
        TextView nameView;
        View hLine;
        View vLine;
    }

}
