/*
 * Lists the services the signed-in user has published, in a pull-to-refresh list, and opens a
 * detail screen for a tapped one. onCreate binds an adapter to the empty services list first.
 * Then, only if a user id is stored, it shows a progress dialog and requests page 1 with 10 items
 * through an ApiClient wired to PublishListCallback. Pull events go to PublishRefreshListener, and
 * both helpers receive this activity. The paging fields, the services list and the ApiClient are
 * package-visible.
 */
package com.dalvabex.mywuxi.bangbb.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.api.ApiClient;
import com.dalvabex.mywuxi.food.BaseListAdapter;
import com.dalvabex.mywuxi.bangbb.model.ServicesModel;
import com.dalvabex.mywuxi.net.callback.ResponseCallback;
import com.dalvabex.mywuxi.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

/** 
* @ClassName: BMyPublishActivity 
* @Description: 帮宝--已发布服务
*  
*/
public class BMyPublishActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener {
	
	Context context;
	private ImageView backImg;
	private TextView titleTv;
	private ListView listView;
	PullToRefreshListView pullRefreshList;
	
	private BaseListAdapter<ServicesModel> adapter;
	ApiClient api;
	
	
	ArrayList<ServicesModel> services = new ArrayList<ServicesModel>();
	
	int pageNo = 1;
	int pageSize = 10;
	boolean hasMore = true;
	String userId = null;
	/**
	 * Created as a field, so it exists before onCreate builds the ApiClient around it.
	 */
	ResponseCallback  callback = new PublishListCallback(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bang_mypublish_list);
		context = this;
		initViews();
		
		// The first call creates PublishServiceAdapter over the empty list and sets it on the list
		// view; any later call only passes new data to setData.
		showServices(services);
		
		
		userId = PrefsUtil.get(context, "b_user_id", null);
		api = new ApiClient(callback);
		
		// With no stored user id nothing is requested and the list stays empty.
		if (userId != null){
			showProgressDialog(context, "", "正在加载中...");
			api.getMyServices(userId, pageNo, pageSize);
		}
	}
	
	private void initViews(){
		backImg = (ImageView)findViewById(R.id.img_back);
		backImg.setOnClickListener(this);
		titleTv = (TextView)findViewById(R.id.tv_title);
		titleTv.setText("已发布的服务");
		
		
		pullRefreshList=(PullToRefreshListView) findViewById(R.id.bang_mypublish_service_ptrlistview);
		listView = pullRefreshList.getRefreshableView();

		listView.setOnItemClickListener(this);
		pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
		// (false, true) selects only the bottom loading layout, so only the pull-up hint gets this
		// label.
		pullRefreshList.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");
		pullRefreshList.setOnRefreshListener(new PublishRefreshListener(this));
		
		
	}
	
	
	public void showServices(List<ServicesModel> services){
		if(adapter==null){
			adapter=new PublishServiceAdapter(this, context, services, R.layout.bang_mypublish_listitem);
			listView.setAdapter(adapter);
		}else{
			adapter.setData(services);
		}
	}
	
	
	@Override
	public void updateUI() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		}
	}



	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item comes from the adapter with the position lowered by one, so a tap at position 1
		// opens item 0. It is stored under "bserviceModel" before BangServiceDetaiActivity starts.
		setBundleSerializableValue("bserviceModel", adapter.getItem(position-1));
		newIntentWithoutFinish(context, BangServiceDetaiActivity.class);
	}

	

}
