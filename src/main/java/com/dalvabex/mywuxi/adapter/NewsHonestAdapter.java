/*
 * Feeds a list view with NewsHonestModel rows, showing each row's news title, subtitle, formatted
 * news date and the first image of its album. The adapter reuses the same row layout and view IDs
 * as the education news list. The backing list is swapped through setItems or changed through
 * getItems, and the caller must call notifyDataSetChanged afterwards. Image fetching goes through
 * the ImageLoader and options supplied to the constructor.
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
import com.dalvabex.mywuxi.util.AppUtils;
import com.dalvabex.mywuxi.model.NewsHonestModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NewsHonestAdapter extends BaseAdapter {

	
	private Context context;
	/**
	 * Empty by default, so the list shows no rows until setItems hands over a list. That list is
	 * kept by reference rather than copied.
	 */
	private List<NewsHonestModel> items = new ArrayList<NewsHonestModel>();
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	
	@Override
	public Object getItem(int position) {
		return getModel(position);
	}

	public NewsHonestAdapter(Context context, ImageLoader imageLoader, DisplayImageOptions displayOptions) {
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

	public NewsHonestModel getModel(int position) {
		// Valid positions run from 0 to getCount()-1; anything else throws from List.get.
		return items.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NewsHonestViewHolder holder;
		// The holder lookup happens once per inflated view; after that the tag carries the holder
		// through recycling.
		if(convertView==null){
			convertView = inflater.inflate(R.layout.newshonest_listitemlayout, null);
			holder = new NewsHonestViewHolder();
			holder.title = (TextView)convertView.findViewById(R.id.tv_newsTitle);
			holder.content = (TextView)convertView.findViewById(R.id.tv_newsContent);
			holder.time = (TextView)convertView.findViewById(R.id.tv_newsTime);
			holder.image = (ImageView)convertView.findViewById(R.id.img_news);
			convertView.setTag(holder);
		}else{
			holder = (NewsHonestViewHolder)convertView.getTag();
		}
		
		NewsHonestModel model = getModel(position);
		holder.title.setText(model.getNewstitle());
		holder.content.setText(model.getSubtitle());
		// The date goes through AppUtils.formatDate before display.
		holder.time.setText(AppUtils.formatDate(model.getNewsdate()));
		
		// album holds ';'-separated image paths; only the first one is shown
		String[] images = ("http://www.portal.example/mycity/"+model.getAlbum()).split(";");
		// With an album such as "x.jpg;y.jpg", images[0] is the prefixed base + "x.jpg"; later
		// segments are ignored.
		imageLoader.displayImage(images[0], holder.image, displayOptions);
		
		return convertView;
	}
	
	/**
	 * Holds one row's title, content, time and image views so rebinding avoids repeated lookups.
	 */
	class NewsHonestViewHolder{
		private TextView title;
		private TextView content;
		private TextView time;
		private ImageView image;
	}
	
	public List<NewsHonestModel> getItems() {
		return items;
	}

	public void setItems(List<NewsHonestModel> items) {
		this.items = items;
	}

}
