/*
 * Adapts city channel entries to list cells, each showing an icon from a drawable resource id and
 * a title. The list starts empty and is replaced whole by setChannels.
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
import com.dalvabex.mywuxi.model.CityChannelModel;

import java.util.ArrayList;

public class CityChannelAdapter extends BaseAdapter {
	ArrayList<CityChannelModel> channels = new ArrayList<CityChannelModel>();
	private LayoutInflater inflater;//得到一个LayoutInfalter对象用来导入布局
	Context context;
	public CityChannelAdapter(Context context) {
		super();
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	@Override
	public int getCount() {
		
		return channels.size();
	}
	public void setChannels(ArrayList<CityChannelModel> channels){
		this.channels = channels;
	}
	@Override
	public Object getItem(int position) {
		return channels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Views are inflated and looked up only for new cells; recycled cells get their holder
		// back from the tag.
		if(convertView==null){
			convertView = inflater.inflate(R.layout.sel_list_item, null);
			holder = new ViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
			holder.titleView = (TextView) convertView.findViewById(R.id.ll_grid_textview);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// The model stores a resource id, so the image comes straight from the app's resources
		// with no loading step.
		int id = channels.get(position).getRes_picId();
		holder.imageView.setImageResource(id);
		holder.titleView.setText(channels.get(position).getTitle());
		
		return convertView;
	}
	
	class ViewHolder{
		ImageView imageView;
		TextView titleView;
	}

}
