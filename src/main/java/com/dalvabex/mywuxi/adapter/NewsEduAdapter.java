/*
 * Feeds a list view with NewsEduModel rows. getView binds each row's title, text, date and first
 * album image into a recycled item layout, reading from a backing list that callers replace with
 * setItems or change through the list getItems returns. Images load through the ImageLoader and
 * DisplayImageOptions given to the constructor, so the caller decides how they are cached and
 * shown. The adapter never calls notifyDataSetChanged itself, so the caller must call it after
 * changing the items for the list to redraw.
 */
package com.dalvabex.mywuxi.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.util.AppUtils;
import com.dalvabex.mywuxi.model.NewsEduModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NewsEduAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Starts empty, so getCount is 0 until setItems runs. setItems stores the caller's reference
	 * without copying it, so later edits to that list show up here.
	 */
	private List<NewsEduModel> items = new ArrayList<NewsEduModel>();
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	
	@Override
	public Object getItem(int position) {
		return getModel(position);
	}

	public NewsEduAdapter(Context context, ImageLoader imageLoader,
			DisplayImageOptions displayOptions) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.imageLoader = imageLoader;
		this.displayOptions = displayOptions;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public NewsEduModel getModel(int position) {
		// Throws IndexOutOfBoundsException for a position outside 0..getCount()-1; getItem and
		// getView both reach the list through here.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow row order and change if the list is
		// reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NewsEduViewHolder holder;
		// Only a freshly inflated row looks up its child views. The holder is kept as the view's
		// tag so recycled rows skip findViewById.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.newshonest_listitemlayout,
					null);
			holder = new NewsEduViewHolder();
			holder.title = (TextView) convertView
					.findViewById(R.id.tv_newsTitle);
			holder.content = (TextView) convertView
					.findViewById(R.id.tv_newsContent);
			holder.time = (TextView) convertView.findViewById(R.id.tv_newsTime);
			holder.image = (ImageView) convertView
					.findViewById(R.id.img_news);
			convertView.setTag(holder);
		} else {
			holder = (NewsEduViewHolder) convertView.getTag();
		}
		NewsEduModel model = getModel(position);
		holder.title.setText(model.getCoursetitle());
		holder.content.setText(Html.fromHtml(model.getCoursesimpleintro()));
		holder.time.setText(AppUtils.formatDate(model.getCreatedate()));

		// album holds ';'-separated image paths; only the first one is shown
		String[] images = ("http://www.portal.example/mycity/"+model.getAlbum()).split(";");
		holder.content.setText(model.getSubtitle());
		holder.time.setText(AppUtils.formatDate(model
				.getCreatedate()));
		// The recycled ImageView is always handed to the loader again, so it is rebound to this
		// position's URL rather than keeping an earlier row's picture.
		imageLoader
		.displayImage(images[0], holder.image, displayOptions);

		return convertView;
	}

	/**
	 * Caches the four child views of one inflated row; it is valid only for views built from the
	 * layout in getView.
	 */
	class NewsEduViewHolder {
		private TextView title;
		private TextView content;
		private TextView time;
		private ImageView image;
	}

	public List<NewsEduModel> getItems() {
		return items;
	}

	public void setItems(List<NewsEduModel> items) {
		this.items = items;
	}

}
