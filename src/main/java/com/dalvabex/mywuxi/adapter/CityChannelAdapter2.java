/*
 * Backs a three-column grid of city channels, each cell showing an image loaded through Universal
 * Image Loader and a label from getCode_val. getView recycles cells through a holder tag. It then
 * sets each cell's horizontal and vertical divider lines from its position and the item count, and
 * picks which picture path to load from the item's getCineration value. The image loader and
 * display options are passed in by the caller, not built here.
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
import com.dalvabex.mywuxi.model.channel.CityChanal;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CityChannelAdapter2 extends BaseAdapter {

    /**
     * Package-visible and replaced wholesale by setItems; its size drives both getCount and the
     * divider rules in getView.
     */
    List<CityChanal> items = new ArrayList<CityChanal>();

    private LayoutInflater inflater;

    Context context;
    private DisplayImageOptions displayOptions;
    private ImageLoader imageLoader;


    public CityChannelAdapter2(Context c, DisplayImageOptions dOptions, ImageLoader iLoader) {

        inflater = LayoutInflater.from(c);
        context = c;
        displayOptions = dOptions;
        imageLoader = iLoader;
    }


    @Override
    public int getCount() {

        return items.size();
    }

    public void setItems(List<CityChanal> items) {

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


        CityViewHolder holder;

        if (null == view) {

            view = inflater.inflate(R.layout.sel_list_item, null);

            holder = new CityViewHolder();

            holder.icon = (ImageView) view.findViewById(R.id.imageView);
            holder.nameView = (TextView) view.findViewById(R.id.ll_grid_textview);
            holder.hLine = view.findViewById(R.id.gridlinez_h);
            holder.vLine = view.findViewById(R.id.gridlinez_v);
            view.setTag(holder);
        } else {


            holder = (CityViewHolder) view.getTag();
        }

        // Column index is position % 3; the third column drops its right divider. The two cells
        // before the last hide their bottom line; each branch sets both lines, so a recycled view
        // keeps none of its old state.
        if (position % 3 == 2) {

            holder.vLine.setVisibility(View.INVISIBLE);
            holder.hLine.setVisibility(View.VISIBLE);
        } else if (position == getCount() - 2 || position == getCount() - 3) {

            holder.hLine.setVisibility(View.INVISIBLE);
            holder.vLine.setVisibility(View.VISIBLE);
        } else {

            holder.hLine.setVisibility(View.VISIBLE);
            holder.vLine.setVisibility(View.VISIBLE);
        }

        // This runs after the branch above so it can override it: the final cell never keeps a
        // bottom line. Example with 7 items: position 6 is in column 0 and reaches the else branch
        // with both lines shown, then loses its bottom line here; with 6 items, position 5 loses
        // its right line above and its bottom line here.
        if (position == getCount() - 1) {

            holder.hLine.setVisibility(View.INVISIBLE);
        }


        // When getCineration is "0" the image comes from getCineration_picture_Url, otherwise from
        // getPicture_Url, and either path is appended to the same fixed host prefix. Writing
        // "0".equals(...) sends a null value to the else branch instead of throwing.
        if ("0".equals(items.get(position).getCineration())) {

            imageLoader.displayImage("http://www.cityportal.example/mycity/" + items.get(position)
                    .getCineration_picture_Url(), holder.icon, displayOptions, null);
        } else {

            imageLoader.displayImage("http://www.cityportal.example/mycity/" + items.get(position)
                    .getPicture_Url(), holder.icon, displayOptions, null);
        }


        holder.nameView.setText(items.get(position).getCode_val());

        return view;
    }


    class CityViewHolder {

        ImageView icon;
        TextView nameView;
        View hLine;
        View vLine;
    }

}
