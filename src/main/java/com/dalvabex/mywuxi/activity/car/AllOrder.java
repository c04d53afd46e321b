/*
 * Shows the 全部订单 (all orders) list screen. onCreate sets the layout, stores the activity as
 * mContext and calls initView. initView wires the back button, attaches an AllOrderAdapter to the
 * list and installs an inflated placeholder that appears while the list is empty. The back arrow
 * closes the screen and the placeholder's link only shows a tip; item clicks and updateUI do
 * nothing.
 */
package com.dalvabex.mywuxi.activity.car;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter2.AllOrderAdapter;

public class AllOrder extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	/**
	 * title_bar
	 */
	private TextView tv_title;
	private ImageView img_back;

	private Context mContext;

	/**
	 * serveList
	 */
	private ListView list_serves;
	private AllOrderAdapter allOrderAdapter;
	private View list_emptyView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.toserve_activitylayout);
		// mContext must be set before initView, because the adapter is built from it.
		this.mContext = this;
		initView();
	}

	private void initView() {
		img_back = (ImageView) findViewById(R.id.img_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("全部订单");
		img_back.setOnClickListener(this);

		list_serves = (ListView) findViewById(R.id.list_serve);
		list_emptyView = this.getLayoutInflater().inflate(
				R.layout.emptyview_listserves_layout, null);
		// MATCH_PARENT in both directions lets the placeholder fill the space of the list's
		// parent.
		list_emptyView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		TextView tv_goSomeWhere = (TextView) list_emptyView
				.findViewById(R.id.tv_goSomeWhere);
		tv_goSomeWhere.setOnClickListener(this);
		((ViewGroup) list_serves.getParent()).addView(list_emptyView);
		// The placeholder was added to the list's parent just before this. setEmptyView only
		// switches the visibility of a view that is already in the layout; it does not add it.
		list_serves.setEmptyView(list_emptyView);

		allOrderAdapter = new AllOrderAdapter(mContext);
		list_serves.setAdapter(allOrderAdapter);
		list_serves.setOnItemClickListener(this);
	}

	@Override
	public void updateUI() {

	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.img_back:
			finish();
			break;
		case R.id.tv_goSomeWhere:
			showTip("haha");
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}
}
