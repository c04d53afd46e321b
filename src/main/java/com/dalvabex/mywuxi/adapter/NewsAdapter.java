/*
 * Fills a news list in which each row shows the item's title, its subtitle, a date formatted by
 * AppUtils.formatDate and a picture taken from the item's album string. Rows are recycled through
 * a holder in the view tag. The picture is loaded asynchronously by the image loader and options
 * handed in by the caller.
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
import com.dalvabex.mywuxi.model.SnZxModel;
import com.dalvabex.mywuxi.util.AppUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class NewsAdapter extends BaseAdapter {


    /**
     * Typed as ArrayList rather than List, so setItems only accepts an ArrayList; it starts empty
     * so getCount is 0 until items are set.
     */
    ArrayList<SnZxModel> items = new ArrayList<SnZxModel>();

    private LayoutInflater inflater;

    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;


    public NewsAdapter(Context context, ImageLoader iLoader, DisplayImageOptions dOptions) {

        inflater = LayoutInflater.from(context);


        imageLoader = iLoader;
        displayOptions = dOptions;
    }


    @Override
    public int getCount() {

        return items.size();
    }


    public void setItems(ArrayList<SnZxModel> items) {

        this.items = items;
    }

    @Override
    public Object getItem(int i) {

        return items.get(i);
    }


    @Override
    public long getItemId(int i) {

        return i;
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {

        NewsViewHolder holder;

        if (null == view) {

            view = inflater.inflate(R.layout.news_list_item, null);

            holder = new NewsViewHolder();
            holder.titleView = (TextView) view.findViewById(R.id.title_tv);
            holder.subtitleView = (TextView) view.findViewById(R.id.sub_title_tv);
            holder.dateView = (TextView) view.findViewById(R.id.date_tv);
            holder.newsImage = (ImageView) view.findViewById(R.id.news_iv);

            view.setTag(holder);
        } else {

            holder = (NewsViewHolder) view.getTag();
        }

        holder.titleView.setText(items.get(position).getSnzxnewstitle());
        holder.subtitleView.setText(items.get(position).getSubtitle());
        holder.dateView.setText(AppUtils.formatDate(items.get(position).getSnzxnewsdate()));


        // The album holds paths separated by semicolons. The host prefix is joined to the whole
        // string before splitting, so only the first element carries it, and only that first
        // element is loaded. Example: "a.jpg;b.jpg" gives the prefixed "a.jpg" and a bare "b.jpg".
        String[] images = ("http://www.cityportal.example/mycity/" + items.get(position).getAlbum()).split(";");

        imageLoader.displayImage(images[0], holder.newsImage, displayOptions);

        return view;
    }


    class NewsViewHolder {

        TextView titleView;
        TextView subtitleView;
        TextView dateView;
        ImageView newsImage;

    }

}
