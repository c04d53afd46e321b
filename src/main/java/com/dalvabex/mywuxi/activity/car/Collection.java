/*
 * Shows a list of saved items with an empty-state placeholder and an edit switch. initView builds
 * the placeholder, adds it beside the list, registers it as the list's empty view, and then sets a
 * CollectionEditAdapter. Tapping tv_edit puts that adapter into delete mode, redraws the list and
 * reveals the ll_btns bar.
 */
package com.dalvabex.mywuxi.activity.car;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter2.CollectionEditAdapter;

public class Collection extends BaseActivity implements OnClickListener,OnItemClickListener {

	private ImageView img_back;
	private TextView tv_title,tv_edit;
	private ListView list_serves;
	private Context mContext;
	private CollectionEditAdapter collectionAdapter;
	private LinearLayout ll_btns;
	
	private View list_emptyView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.collection_activitylayout);
		mContext = this;
		initView();
	}

	private void initView() {
		img_back = (ImageView) findViewById(R.id.img_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_edit = (TextView) findViewById(R.id.tv_edit);
		tv_title.setText("收藏");
		img_back.setOnClickListener(this);
		tv_edit.setOnClickListener(this);
		list_serves = (ListView) findViewById(R.id.list_serve);
		
		// The placeholder is inflated with a null root, so it gets no layout params from a parent.
		// They are set explicitly below to match the parent in both directions.
		list_emptyView = getLayoutInflater().inflate(
				R.layout.emptyview_listvoucher_layout, null);
		list_emptyView.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
		TextView tv_info = (TextView) list_emptyView.findViewById(R.id.tv_info);
		tv_info.setText("你还没有收藏任何咨询");
		((ViewGroup) list_serves.getParent()).addView(list_emptyView);
		// setEmptyView only toggles visibility, so the placeholder must already be in the view
		// hierarchy. It was added to the list's parent on the line above, and it shows while the
		// adapter reports no rows.
		list_serves.setEmptyView(list_emptyView);
		
		collectionAdapter = new CollectionEditAdapter(mContext);
		list_serves.setAdapter(collectionAdapter);

		list_serves.setOnItemClickListener(this);
		ll_btns = (LinearLayout) findViewById(R.id.ll_btns);
	}

	@Override
	public void updateUI() {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.tv_edit:
			// Delete mode is set before notifyDataSetChanged so the rebound rows pick it up. The
			// button bar is shown in the same click.
			collectionAdapter.setDeleteMode(true);
			collectionAdapter.notifyDataSetChanged();
			ll_btns.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
}
