/*
 * Lists scenic spots with an image, title, star rating, HTML description, price text and a
 * want-to-go heart. Every field is read from the SceneModel at the row's position on each bind.
 * The image is loaded by the shared ImageLoader from a fixed base URL plus AppUtils.firstSegment
 * of the album value. Taps on an unmarked heart go through FavoriteClickListener, built with this
 * adapter and the row position; the adapter's listener field is package-visible so that listener
 * can reach it.
 */
package com.dalvabex.mywuxi.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.model.SceneModel;
import com.dalvabex.mywuxi.util.AppUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 景点列表适配器
 */
public class SceneListAdapter extends BaseAdapter {
	ArrayList<SceneModel> items = new ArrayList<SceneModel>();
	private LayoutInflater inflater;
	private DisplayImageOptions options;
	private ImageLoader imageLoader;
	
	/**
	 * Package-visible so FavoriteClickListener, which receives this adapter, can reach the
	 * callback.
	 */
	OnFavoriteClickListener listener;
	
	public SceneListAdapter(Context context, DisplayImageOptions imageOptions,
			ImageLoader imageLoader, OnFavoriteClickListener listener) {
		this.inflater = LayoutInflater.from(context);
		this.options = imageOptions;
		this.imageLoader = imageLoader;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return items.size();
	}
	
	public void setItems(ArrayList<SceneModel> items) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		SceneViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.cityscene_list_item, null);
			holder = new SceneViewHolder();
			holder.titleView = (TextView) convertView
					.findViewById(R.id.title_tv);
			holder.ratingBar = (RatingBar) convertView
					.findViewById(R.id.ratingbar);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.sceneItem_content_tv);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.act_item__iv);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.price_tv);
			holder.favoriteView = (ImageView) convertView
					.findViewById(R.id.wantToGo_iv);
			convertView.setTag(holder);
		} else {
			holder = (SceneViewHolder) convertView.getTag();
		}
		String url = "http://www.cityservice.example/mycity/"
				+ AppUtils.firstSegment(items.get(position).getAlbum());

		imageLoader.displayImage(url, holder.imageView, options, null);
		holder.titleView.setText(items.get(position).getScenerytitle());
		// The level string loses its first two characters and the rest must parse as an integer,
		// or parseInt throws. The rating is one more than that number, so "ab2" becomes 2 and
		// shows 3 stars.
		String rankval = extractLevel(items.get(position).getRecommendLevel());
		int level = Integer.parseInt(rankval);
		holder.ratingBar.setRating(level + 1);
		holder.contentView.setText(Html.fromHtml(items.get(position).getSceneryInfo()));
		// Only codes "121" and "122" set the price: the first shows the isfreeval text, the second
		// the ticket value followed by 元. Any other code leaves the text from the row this view
		// showed before, and getIsfree must not be null.
		if (items.get(position).getIsfree().equals("121")) {
			holder.priceView.setText(items.get(position).getIsfreeval());
		} else if (items.get(position).getIsfree().equals("122")) {
			holder.priceView.setText(items.get(position).getTicket() + "元");
		}

		// A marked heart is disabled so taps do nothing, and only an unmarked heart gets a new
		// listener carrying this row's position. getWantthere must not be null.
		if (items.get(position).getWantthere().equals("true")) {
			holder.favoriteView.setImageResource(R.drawable.scene_heart_selected_icon);
			holder.favoriteView.setEnabled(false);
		} else {
			holder.favoriteView.setImageResource(R.drawable.scene_heart_icon);
			holder.favoriteView.setEnabled(true);
			holder.favoriteView.setOnClickListener(new FavoriteClickListener(this, position));
		}
			
		return convertView;
	}
	
	/**
	 * Returns the input without its first two characters. A null input, or one shorter than two
	 * characters, throws.
	 */
	public String extractLevel(String input){
		return input.substring(2);
	}

	class SceneViewHolder {
		TextView titleView;
		RatingBar ratingBar;
		TextView contentView;
		TextView priceView;
		ImageView imageView;
		ImageView favoriteView;
	}
	
	public interface OnFavoriteClickListener {
		void onFavoriteClick(int position);
	}
}
