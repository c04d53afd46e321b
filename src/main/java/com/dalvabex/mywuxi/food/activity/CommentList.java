/*
 * Paged list of comments for one restaurant, shown in a pull-to-refresh list that can be pulled
 * from either end. onCreate builds a FoodApi around a CommentListCallback that holds this activity
 * and sets up the views. loadComments then attaches a CommentListAdapter and requests the first
 * page for the id that HotelDetail stores under "restId". The fields restId, comments, pageOffset
 * and pageSize are package-visible, so the callback and CommentListRefreshListener, which both
 * receive this activity and sit in the same package, can reach them.
 */
package com.dalvabex.mywuxi.food.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.food.BaseListAdapter;
import com.dalvabex.mywuxi.food.api.FoodApi;
import com.dalvabex.mywuxi.food.model.RestCommentModel;
import com.dalvabex.mywuxi.net.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 餐厅评论列表
 */
public class CommentList extends BaseActivity implements View.OnClickListener {

	private Context context;

	// header views
	private ImageView backView;
	private ImageView userView;
	private TextView titleView;

	PullToRefreshListView refreshListView;
	private ListView listView;

	BaseListAdapter<RestCommentModel> adapter;
	private TextView emptyView;

	FoodApi foodApi;

	String restId;
	/**
	 * Created empty when the object is constructed, so it is never null.
	 */
	List<RestCommentModel> comments = new ArrayList<RestCommentModel>();

	/**
	 * The first request uses offset 0 and page size 15, sent as the strings "0" and "15".
	 */
	int pageOffset = 0;
	int pageSize = 15;

	private ResponseCallback callback = new CommentListCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.food_activity_comment_list);
		context = this;

		foodApi = new FoodApi(callback);
		initViews();

		loadComments();
	}

	private void initViews() {
		backView = (ImageView) findViewById(R.id.back_iv);
		backView.setOnClickListener(this);

		userView = (ImageView) findViewById(R.id.user_iv);
		userView.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.title_tv);
		titleView.setText("美食");

		refreshListView = (PullToRefreshListView) findViewById(R.id.list);
		listView = refreshListView.getRefreshableView();
		emptyView = (TextView) findViewById(R.id.empty_tv);
		// The empty text view is shown whenever the adapter has no rows, including before the
		// first page has been filled in.
		listView.setEmptyView(emptyView);

		// BOTH enables pulling from the start and from the end of the list.
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		// getLoadingLayoutProxy(false, true) selects only the end-side layout, so only the pull-up
		// label is changed to the load-more text.
		refreshListView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");
		refreshListView
				.setOnRefreshListener(new CommentListRefreshListener(this));

	}

	private void loadComments() {
		// The adapter is built with null as its initial data.
		adapter = new CommentListAdapter(this, context, null,
				R.layout.food_listitem_comment);
		listView.setAdapter(adapter);
		// Stored in the field before getComments uses it, so later page requests can reuse the
		// same id.
		restId = this.getBundleStringValue("restId");

		showProgressDialog(context, "", "正在加载,请稍后...");
		foodApi.getComments(restId, pageOffset + "", pageSize + "");
	}

	@Override
	public void updateUI() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.back_iv:
			finish();
			break;
		case R.id.user_iv:
			newIntentWithoutFinish(context, MineManager.class);
			break;
		}

	}

}
