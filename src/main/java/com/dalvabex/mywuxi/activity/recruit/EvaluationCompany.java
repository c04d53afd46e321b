/*
 * Lists all comments on one company and links to the page for writing a new one. initData reads
 * the company id from the bundle and asks CityServiceApi for that company's comments, with replies
 * going to EvaluationCompanyHttpCallback. onRestart repeats this so a comment written on
 * EvaluationCompanyDetail shows on return. updateList pushes the shared comments list into the
 * adapter.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter.CommentListAdapter;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.model.Comment;
import com.dalvabex.mywuxi.remote.CityServiceApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 对企业所有的评论
 */
public class EvaluationCompany extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener{
	private Context mContext ;
	private ImageView img_back; //返回
	private TextView tv_title,tv_edit; //标题
	private ListView list; //评论列表
	private TextView empty_tv;//空数据
	private String companyId; //企业ID
	private CommentListAdapter adapter; 
	List<Comment> comments = new ArrayList<Comment>(); //评论列表
	 @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.evaluationcompany_layout);
		mContext = this;
		initView();
		initData();
		
	}
	
	//更新列表
	 final void updateList(){
		 adapter.setComments(comments);
		 adapter.notifyDataSetChanged();
	 }
	 
	/**
	 * A new CityServiceApi is created on each call; the search passes null as the first argument,
	 * along with the type "COMPANY" and the company id.
	 */
	private void initData(){
		companyId = getBundleStringValue("companyId");
		showProgressDialog(mContext, "", "正在加载，请稍后...");
		 remoteLogicImpl = new CityServiceApi(hcallbackListen);
		 //获取企业评论列表
		 remoteLogicImpl.searchComments(null, "COMPANY", companyId);
	}
	 
	 private void initView() {
			img_back = (ImageView) findViewById(R.id.img_back);
			tv_title = (TextView) findViewById(R.id.tv_title);
			tv_edit = (TextView) findViewById(R.id.tv_edit);
			tv_edit.setText("点评");
			tv_edit.setTextColor(getResources().getColor(R.color.bg_yellow_color));
			tv_edit.setVisibility(View.VISIBLE);
			tv_title.setText("全部评价");
			img_back.setOnClickListener(this);
			tv_edit.setOnClickListener(this);
			
			list = (ListView)findViewById(R.id.list);
			empty_tv = (TextView)findViewById(R.id.empty_tv);
			// The empty text shows whenever the adapter reports no rows, which includes the time
			// before the first reply arrives.
			list.setEmptyView(empty_tv);
			list.setOnItemClickListener(this);
			adapter = new CommentListAdapter(mContext);
			adapter.setComments(comments);
			list.setAdapter(adapter);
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
			
			case R.id.tv_edit:
				//传递企业ID，进入点评页面
				setBundleStringValue("companyId",companyId);
				newIntentWithoutFinish(
						mContext, EvaluationCompanyDetail.class);
				break;

			
			}

		}
		private CityServiceApi remoteLogicImpl;
		private ApiClient.ResponseListener hcallbackListen = new  EvaluationCompanyHttpCallback(this);

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {}
		@Override
		protected void onRestart() {
			super.onRestart();
			//刷新页面
			initData();
		}

}
