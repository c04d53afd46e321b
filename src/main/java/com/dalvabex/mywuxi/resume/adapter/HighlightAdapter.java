/*
 * Shows highlight choices as grid cells whose text and colours follow each MyHeightLightModel's
 * selected flag. It also keeps a separate TextView's summary of chosen values, separated by
 * spaces, in step with that flag. toggleHighlight flips the flag for one position, edits the
 * summary text, then calls notifyDataSetChanged so getView repaints the cell colours.
 */
package com.dalvabex.mywuxi.resume.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.model.MyHeightLightModel;

import java.util.ArrayList;
import java.util.List;

public class HighlightAdapter extends BaseAdapter {

	private List<MyHeightLightModel> items = new ArrayList<MyHeightLightModel>();
	private LayoutInflater inflater;
	private Context context;

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	public HighlightAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public MyHeightLightModel getItemAt(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HighlightViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.resume_bright_gridview_item,
					null);
			holder = new HighlightViewHolder();
			holder.textTv = (TextView) convertView.findViewById(R.id.text_tv);
			convertView.setTag(holder);
		} else {
			holder = (HighlightViewHolder) convertView.getTag();
		}

		MyHeightLightModel model = getItemAt(position);
		holder.textTv.setText(model.getHightlight_Value());
		// Both branches set both colours because a recycled cell would otherwise keep the colours
		// of the item it last showed.
		if (model.isSelected()) {
			holder.textTv.setTextColor(context.getResources().getColor(
					R.color.text_color_white));
			holder.textTv.setBackgroundColor(context.getResources().getColor(
					R.color.bg_yellow_color));
		} else {
			holder.textTv.setTextColor(context.getResources().getColor(
					android.R.color.black));
			holder.textTv.setBackgroundColor(context.getResources().getColor(
					R.color.text_color_white));
		}
		return convertView;
	}

	class HighlightViewHolder {
		TextView textTv;
	}

	/**
	 * Each summary entry is a value followed by one space. Example with text "A B ": selecting C
	 * gives "A B C ". Deselecting B turns " A B C " into " A C ", and dropping the leading space
	 * leaves "A C ".
	 */
	public void toggleHighlight(TextView highlightTv, int position) {
		items.get(position).setSelected(!items.get(position).isSelected());
		String currentText = highlightTv.getText().toString();
		StringBuffer sb = new StringBuffer();
		// When the text equals this fixed literal it is not kept, so the first selected value
		// replaces it instead of being appended to it.
		if (!currentText.equals("\u60a8\u8fd8\u672a\u586b\u5199\u4eae\u70b9")) {
			sb.append(currentText);
		}
		// 添加
		if (items.get(position).isSelected()) {
			// The grid is redrawn before the early return, since the selection flag has already
			// flipped.
			if ((" " + currentText).contains(" " + items.get(position)
					.getHightlight_Value()
					+ " ")) {
				notifyDataSetChanged();
				return;
			}
			// sb holds the kept text, so the new value and a trailing space are appended after the
			// existing entries.
			highlightTv
					.setText(sb
							.append(items.get(position).getHightlight_Value()
									+ " ").toString());
		} else {
			// 删除
			// Whole entries only: " " is put in front so that a value never matches the end of another.
			highlightTv
					.setText((" " + currentText).contains(" " + items.get(position)
							.getHightlight_Value() + " ") ? (" " + currentText)
							.replace(" " + items.get(position).getHightlight_Value()
									+ " ", " ").substring(1) : currentText);
		}
		notifyDataSetChanged();
	}

	public List<MyHeightLightModel> getItems() {
		return items;
	}

	public void setItems(List<MyHeightLightModel> items) {
		this.items = items;
	}

}
