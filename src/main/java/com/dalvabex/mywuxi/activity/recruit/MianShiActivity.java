/*
 * Shows the signed-in customer's interview invitations and lets the user phone the company that
 * sent one. onCreate builds the list views, then reads the stored customer record and asks
 * CityServiceApi for the invitations. MianShiInvitationCallback receives the response. The adapter
 * is bound to the invitations list before the request is sent. A tap on an entry's call control
 * comes back through onCallClick, which opens a confirmation dialog handled by
 * DialPhoneClickListener and MianShiCancelListener.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter.MianShiListAdapter;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.model.CustomerModel;
import com.dalvabex.mywuxi.model.MianShiInvitationModel;
import com.dalvabex.mywuxi.callback.ResponseListener;
import com.dalvabex.mywuxi.remote.CityServiceApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 面试邀请记录
 */

public class MianShiActivity extends BaseActivity implements
												View.OnClickListener,MianShiListAdapter.OnCallClickListener {
	
	CityServiceApi mLogicImpl ;
	
	private ImageView img_back;
	MianShiListAdapter mianShiListAdapter;//面试邀请详情
	private Context mContext;
	private String title=null;//标题
	private TextView tv_title;
	
	String userId;//用户id
	
	private LinearLayout noData_ll;
	private PullToRefreshListView pullToRefreshListView;
	private ListView list_mianshi;
	
	List<MianShiInvitationModel> invitations = new ArrayList<MianShiInvitationModel>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recruit_mianshi_layout);
		// Read before initView, which writes it into tv_title.
		title=getBundleStringValue("title");//标题
		mContext = this;
		initView();
		initData();
	}

	private void initView() {
		img_back=(ImageView)findViewById(R.id.img_back);
		tv_title=(TextView)findViewById(R.id.tv_title);
		tv_title.setText(title);//标题设置
		noData_ll = (LinearLayout) findViewById(R.id.noData_ll);//无数据，没有面试邀请
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.list_mianshi);
		list_mianshi = pullToRefreshListView.getRefreshableView();
		// The ListView shows noData_ll in place of rows whenever the adapter reports no items.
		list_mianshi.setEmptyView(noData_ll);
		mianShiListAdapter = new MianShiListAdapter(mContext,this);//面试详情适配器
		mianShiListAdapter.setItems(invitations);
		list_mianshi.setAdapter(mianShiListAdapter);
		
		
		img_back.setOnClickListener(this);
		
		
	}
	private void initData() {
		// The customer record is kept as JSON in preferences. With no record, userId stays null.
		// Otherwise the id is turned into a string, e.g. 42 becomes "42".
		String json = PrefUtils.getString(mContext, "customer", null);
		if (json != null) {
			CustomerModel dm = JSON.parseObject(json, CustomerModel.class);
			userId = dm.getCustomerId() + "";
		}
		
		mLogicImpl = new CityServiceApi(
				hcallbackListen);
		
		showProgressDialog(mContext, "", "正在加载,请稍后...");
		mLogicImpl.getInvitationInfo(userId);//面试邀请信息
	}

	/**
	 * Field initializers run before onCreate, so this listener already exists when initData hands
	 * it to CityServiceApi.
	 */
	private ResponseListener hcallbackListen = new MianShiInvitationCallback(this);
	
	@Override
	public void onClick(View v) {
	
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;

		default:
			break;
		}
	}
	// 拨打联系电话
	@Override
	public void onCallClick(int index) {
		// index is the adapter position passed back by MianShiListAdapter, and the same entry
		// supplies both the job id and the contact number.
		String job_id = mianShiListAdapter.getInvitation(index).getJob_id();
		showPhoneDialog(mianShiListAdapter.getInvitation(index).getContact_tel(),
				job_id);
	}
	@Override
	public void updateUI() {
		
	}

	private void showPhoneDialog(final String phoneNum, final String jobId){
		// TextUtils.isEmpty is true for both null and "", so a missing number shows a tip instead
		// of a dialog.
		if(!TextUtils.isEmpty(phoneNum)){
			AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
			  dialog.setTitle("提示");
			  dialog.setMessage("确定拨打电话"+phoneNum+"?");
			  // The dial listener gets the job id as well as the number.
			  dialog.setPositiveButton("确定", new DialPhoneClickListener(this,jobId,phoneNum));
			  dialog.setNegativeButton("取消", new MianShiCancelListener(this));
			  dialog.create();
			  dialog.show();
		}else{
		  showTip("该公司未留联系电话");
		}
		  
	}
	
}
