/*
 * Lists the customer's saved collection records and offers an edit mode for selecting and deleting
 * them. onCreate prepares two slide animations, binds views and listeners, then loads the records
 * through CityServiceApi, with MyCollectionRecordCallback receiving the result. The edit text
 * toggles the adapter's selection mode and slides the button bar, which holds select-all and
 * delete, up or down. isUp records which way the bar last moved. Select-all and delete act only
 * while isUp is true, and delete joins the selected collection ids into one request. Per-item
 * checks are reported to MyCollectionSelectListener.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter.CollectionListAdapter;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.model.CollectionRecordModel;
import com.dalvabex.mywuxi.model.CustomerModel;
import com.dalvabex.mywuxi.remote.CityServiceApi;

import java.util.ArrayList;
import java.util.List;

/** 我的收藏
 */

public class MyCollectionRecord extends BaseActivity implements View.OnClickListener {

	private ImageView img_back;
	private TextView tv_title;
	private TextView empty_tv;

	private Context mContext;
	
	TextView tv_edit;
	ListView list;
	Button selectAll_btn;
	Button delete_btn;
	
	LinearLayout ll_btns;
	
	CollectionListAdapter adapter;
	
	CityServiceApi remoteLogicImpl;
	
	String userId;
	
	List<CollectionRecordModel> collectionRecordModels = new ArrayList<CollectionRecordModel>();
	private TranslateAnimation upAnimation;
	TranslateAnimation downAnimation;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.recruit_mycollection);
		// Animations are built before any click can start them. initView must precede initListener
		// because the listeners attach to the views it finds.
		initAnimation();
		initView();
		initListener();
		initData();
	}
	/**
	 * 初始化动画
	 */
	private void initAnimation()
	{
		//上移动画
		upAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,0.0f,
				TranslateAnimation.RELATIVE_TO_SELF,0.0f,
				TranslateAnimation.RELATIVE_TO_SELF,1f,
				TranslateAnimation.RELATIVE_TO_SELF,0.0f);
		//动画时长
		upAnimation.setDuration(200);
		//是否执行完后保持状态
		upAnimation.setFillAfter(true);
		// The listener receives this activity so it can show the bar as the slide starts.
		upAnimation.setAnimationListener(new CollectionButtonsAnimationListener(this));
		
		//下移动画
		downAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,0.0f,
				TranslateAnimation.RELATIVE_TO_SELF,0.0f,
				TranslateAnimation.RELATIVE_TO_SELF,0.0f,
				TranslateAnimation.RELATIVE_TO_SELF,1f);
		//动画时长
		downAnimation.setDuration(200);
		//是否执行完后保持状态
		downAnimation.setFillAfter(true);
		// The down slide moves the bar from its place to one bar height below itself over 200 ms,
		// and fillAfter keeps it there. Like the up slide, its listener is given this activity.
		downAnimation.setAnimationListener(new CollectionDownAnimationListener(this));
	}
	private void initView() {
		img_back = (ImageView) findViewById(R.id.img_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_edit = (TextView) findViewById(R.id.tv_edit);
		list = (ListView) findViewById(R.id.list);
		empty_tv = (TextView) findViewById(R.id.empty_tv);
		// empty_tv replaces the list whenever the adapter holds no records.
		list.setEmptyView(empty_tv);
		ll_btns = (LinearLayout) findViewById(R.id.ll_btns);
		selectAll_btn = (Button) findViewById(R.id.selectAll_btn);
		delete_btn = (Button) findViewById(R.id.delete_btn);
		
	}
	
	private void initListener() {
		img_back.setOnClickListener(this);
		tv_edit.setOnClickListener(this);
		selectAll_btn.setOnClickListener(this);
		delete_btn.setOnClickListener(this);
		
		// setOnClickListener makes a view clickable, so this call must come after it to keep
		// delete disabled until something is selected.
		delete_btn.setClickable(false); //默认不可点击删除按钮
		
	}

	private void initData() {
		String json = PrefUtils.getString(mContext, "customer", null);
		if (json != null) {
			CustomerModel dm = JSON.parseObject(json, CustomerModel.class);
			// With no stored customer, userId stays null. Otherwise the numeric id is converted,
			// e.g. 7 becomes "7".
			userId = dm.getCustomerId() + "";
		}
		
		tv_title.setText("我的收藏");
		
		tv_edit.setText("编辑");
		tv_edit.setTextColor(getResources().getColor(R.color.bg_yellow_color));
		tv_edit.setVisibility(View.VISIBLE);
		
		adapter = new CollectionListAdapter(mContext, mListener);
		adapter.setItems(collectionRecordModels);
		
		list.setAdapter(adapter);

		remoteLogicImpl = new CityServiceApi(new MyCollectionRecordCallback(this));
		
		showProgressDialog(mContext, "", "正在加载,请稍后...");

		remoteLogicImpl.getCollectionRecords(userId);
		
	}
	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		case R.id.img_back: //back
			finish();
			break;
		//编辑
		case R.id.tv_edit:
			//切换条目选择模式
			adapter.setSelectionMode(!adapter.isSelectionMode());
			adapter.notifyDataSetChanged();
			// isUp starts false, so the first tap switches the label to cancel and runs the up
			// slide, and the next tap reverses both. clearAnimation drops a slide still running
			// before the new one starts.
			if (!isUp) {
				tv_edit.setText("取消");
				ll_btns.clearAnimation();
				ll_btns.startAnimation(upAnimation);
				isUp = true;
			} else {
				tv_edit.setText("编辑");
				ll_btns.clearAnimation();
				ll_btns.startAnimation(downAnimation);
				isUp = false;
			}
			
			break;
		//全选
		case R.id.selectAll_btn:
			if(isUp)
			{//处于编辑模式,可以执行该操作
				// The action is chosen from the button's current text, so the text and the state
				// it sets must stay in step. "全选" selects every row and enables delete, and any
				// other text clears every row and disables delete.
				if("全选".equals(selectAll_btn.getText().toString()))
				{//当按钮上面的文字是"全选"时
					for (int i = 0; i < adapter.getCount(); i++) {
						adapter.getRecord(i).setSelected(true);
					}
					adapter.notifyDataSetChanged();
					
					selectAll_btn.setText("取消全选");
					selectAll_btn.setBackgroundResource(R.drawable.work_cancelselectall);
					delete_btn.setBackgroundResource(R.drawable.work_delete_enable);
					delete_btn.setClickable(true);
				}
				else
				{//当按钮上面的文字是"取消全选"时
					for (int i = 0; i < adapter.getCount(); i++) {
						adapter.getRecord(i).setSelected(false);
					}
					adapter.notifyDataSetChanged();
					
					selectAll_btn.setText("全选");
					selectAll_btn.setBackgroundResource(R.drawable.work_selectall);
					delete_btn.setBackgroundResource(R.drawable.work_delete_disable);
					delete_btn.setClickable(false);
				}
			}
			break;
		//删除
		case R.id.delete_btn:
			if(isUp)
			{//处于编辑模式,可以执行该操作
				// Selected ids are joined with a trailing comma, e.g. records 12 and 15 give
				// "12,15,". With nothing selected, the string stays "".
				String ids = "";
				//遍历items
				for (int i = 0; i < adapter.getCount(); i++) {
					CollectionRecordModel record = adapter.getRecord(i);
					//如果是选中状态
					if(record.isSelected())
					{//拼接收藏id
						ids = ids + record.getCollection_id() + ",";
					} 
				}
				//调用删除方法
				remoteLogicImpl.deleteCollections(ids);
				
			}
			break;
		}
	}
	
	/**
	 * Starts false, matching the first edit tap, which runs the up slide.
	 */
	boolean isUp = false;
	
	@Override
	public void updateUI() {
		
	}
	/**
	 * A field initializer, so the listener exists before initData passes it to the adapter.
	 */
	private CollectionListAdapter.OnItemCheckListener mListener = new MyCollectionSelectListener(this);
	
}
