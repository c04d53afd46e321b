/*
 * Adapts a flat list of channelMap entries for a ListView, drawing each entry either as a group
 * header or as a child row. getItemViewType splits the entries by isParent, and getViewTypeCount
 * tells the list there are two kinds. Because of that, recycled views come back matching their
 * kind, which keeps the tag cast in getView valid. Child rows load their icon through the
 * ImageLoader and display options given at construction, and callers replace the backing list with
 * setItems.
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
import com.dalvabex.mywuxi.model.channel.channelMap;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的主页的通道列表适配器,包括分组与分组内的子项
 */
public class ChannelListAdapter extends BaseAdapter {
	/**
	 * Starts empty, so getCount is 0 before setItems. setItems stores the caller's list itself, so
	 * later changes the caller makes to that list are seen by this adapter.
	 */
	private List<channelMap> items = new ArrayList<channelMap>();
	private LayoutInflater inflater;
	private Context context;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	@Override
	public Object getItem(int position) {
		return getChannel(position);
	}

	public ChannelListAdapter(Context context, ImageLoader imageLoader,
			DisplayImageOptions options) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.imageLoader = imageLoader;
		this.displayOptions = options;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public channelMap getChannel(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Parent entries map to type 0 (group header) and all others to type 1. Both values must
		// stay below the count returned by getViewTypeCount.
		return items.get(position).isParent() ? 0 : 1;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A holder is inflated and tagged only when no recycled view is supplied. Otherwise the
		// holder already stored in the tag is reused; it matches the type because the list
		// recycles views per view type.
		int type = getItemViewType(position);
		ChannelGroupViewHolder groupViewHolder = null;
		ChannelChildViewHolder childViewHolder = null;
		if (convertView == null) {
			switch (type) {
			case 0:
				convertView = inflater.inflate(R.layout.listitem_myhome_group,
						null);
				groupViewHolder = new ChannelGroupViewHolder();
				convertView.setTag(groupViewHolder);
				break;
			case 1:
				convertView = inflater.inflate(R.layout.listitem_myhome_child,
						null);
				childViewHolder = new ChannelChildViewHolder();
				childViewHolder.divider = convertView.findViewById(R.id.v_myhome_top);
				childViewHolder.bottomDivider = convertView.findViewById(R.id.v_myhome_bottom);
				childViewHolder.titleView = (TextView) convertView
						.findViewById(R.id.tv_title);
				childViewHolder.imageView = (ImageView) convertView
						.findViewById(R.id.img);
				childViewHolder.itemLayout = (LinearLayout) convertView
						.findViewById(R.id.ll_item);
				convertView.setTag(childViewHolder);
				break;
			default:
				break;
			}
		} else {
			switch (type) {
			case 0:
				groupViewHolder = (ChannelGroupViewHolder) convertView.getTag();
				break;
			case 1:
				childViewHolder = (ChannelChildViewHolder) convertView.getTag();
				break;
			}
		}

		switch (type) {
		// Group rows bind no data, so the inflated layout is shown as it is.
		case 0:
			// do nothing
			break;
		case 1:
			// The top divider shows only on the first row and the bottom divider only at position
			// 14. Both are set on every bind because a recycled row may still carry the other
			// state.
			if (position == 0) {
				childViewHolder.divider.setVisibility(View.VISIBLE);
			}else{
				childViewHolder.divider.setVisibility(View.GONE);
			}
			if (position == 14) {
				childViewHolder.bottomDivider.setVisibility(View.VISIBLE);
			}else{
				childViewHolder.bottomDivider.setVisibility(View.GONE);
			}
			String imgUrl = "http://www.cityservice.example/mycity/"
					+ getChannel(position).getPicture_Url();
			imageLoader.displayImage(imgUrl, childViewHolder.imageView,
					displayOptions);
			
			String biaozhiUrl = "http://www.cityservice.example/mycity/"
					+ getChannel(position).getCineration_picture_Url();

			// When getCineration is exactly "0" the cineration picture is shown, otherwise the
			// regular one; null counts as not "0". The image requested here is the one that stays,
			// because Universal Image Loader serves only the latest request for a given ImageView.
			if (getChannel(position).getCineration() != null && getChannel(position).getCineration().equals("0")) {
				imageLoader.displayImage(biaozhiUrl, childViewHolder.imageView,
						displayOptions);
			} else {
				imageLoader.displayImage(imgUrl, childViewHolder.imageView,
						displayOptions);
			}
			// The title shown on a child row is the entry's code_val.
			childViewHolder.titleView.setText(getChannel(position)
					.getCode_val());
			break;
		}

		return convertView;
	}

	public List<channelMap> getItems() {
		return items;
	}

	public void setItems(List<channelMap> items) {
		this.items = items;
	}

	class ChannelGroupViewHolder {
	}

	class ChannelChildViewHolder {
		TextView titleView;
		ImageView imageView;
		View divider;
		View bottomDivider;
		LinearLayout itemLayout;
	}

}
