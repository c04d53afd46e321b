/*
 * Dialog showing a titled list to pick from. The constructor inflates layout_listdialog as content
 * and registers itself for item clicks. setAdapter supplies the rows and sizes the window, and
 * each click is forwarded to the ItemSelectListener given at construction.
 */
package com.dalvabex.mywuxi.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;

@SuppressLint("NewApi")
public class SelectListDialog extends Dialog implements AdapterView.OnItemClickListener {
	private Context context;
	private BaseAdapter adapter;
	private ListView listView;
	private TextView titleView;
	private String title;
	private ItemSelectListener itemListener;

	public SelectListDialog(Context context, String title,
			ItemSelectListener listener) {
		super(context, R.style.CustomDialog);
		this.context = context;
		this.title = title;
		this.itemListener = listener;
		initViews();
	}

	public String getDialogTitle() {
		return title;
	}

	public void setDialogTitle(String title) {
		this.title = title;
		setTitleText(title);
	}

	private void initViews() {
		View rootView = LayoutInflater.from(context).inflate(
				R.layout.layout_listdialog, null);
		setContentView(rootView);
		listView = (ListView) rootView.findViewById(R.id.list);
		titleView = (TextView) rootView.findViewById(R.id.title_tv);
		setTitleText(title);
		listView.setOnItemClickListener(this);

	}

	/**
	 * Sets the window width to 80% of the screen width in pixels, for example 864 on a
	 * 1080-pixel-wide display. The height is left as it was.
	 */
	private void applyWidth() {
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		lp.width = (int) (0.8 * metrics.widthPixels);
		window.setAttributes(lp);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Passes the adapter's row id for the clicked item, narrowed to int, rather than its
		// position. The two match only when the adapter's getItemId returns the position.
		itemListener.onItemSelected((int) id);
	}

	private void setTitleText(String text) {
		titleView.setText(text);
	}

	public interface ItemSelectListener {
		void onItemSelected(int id);
	}

	public BaseAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(BaseAdapter itemAdapter) {
		adapter = itemAdapter;
		listView.setAdapter(adapter);
		// The width is applied only here, so the dialog keeps its default width until an adapter
		// is set.
		applyWidth();
	}
}
