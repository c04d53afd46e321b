/*
 * Entry screen of the recruitment section. It has a grid of job types filled by a request answered
 * by JobChannelCallback, a keyword field whose focus changes go to RecruitKeywordFocusListener,
 * and five entries to personal screens. The title comes from the bundle under title, and grid item
 * clicks go to RecruitGridItemClickListener, built with this activity.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter.JobTypeAdapter;
import com.dalvabex.mywuxi.model.channel.JobTypeModel;
import com.dalvabex.mywuxi.remote.CityServiceApi;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

/**
 * 招聘信息：职位分类、关键字搜索和个人求职记录的入口
 */
public class RecruitActivity extends BaseActivity implements View.OnClickListener {
	Context mContext;
	EditText recruit_keyword_edit;
	/**
	 * Empty list handed to the adapter before the job types load.
	 */
	ArrayList<JobTypeModel> cc_list = new ArrayList<JobTypeModel>();
	JobTypeAdapter cladapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recruit_layout);
		mContext = this;
		((TextView) findViewById(R.id.tv_title)).setText(getBundleStringValue("title"));
		findViewById(R.id.img_back).setOnClickListener(this);
		recruit_keyword_edit = (EditText) findViewById(R.id.recruit_keyword_edit);
		recruit_keyword_edit.setOnFocusChangeListener(new RecruitKeywordFocusListener(this));
		ImageLoader imageLoader = ImageLoader.getInstance();
		// The shared ImageLoader is initialised with default settings before the adapter that uses
		// it is made.
		imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		// The display options turn on the memory cache for images the adapter loads.
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).build();
		cladapter = new JobTypeAdapter(mContext, options, imageLoader);
		cladapter.setItems(cc_list);
		GridView gridView = (GridView) findViewById(R.id.recruit_gridview);
		gridView.setAdapter(cladapter);
		gridView.setOnItemClickListener(new RecruitGridItemClickListener(this));
		int[] entries = { R.id.ll_recruit_myresume, R.id.ll_recruit_collection, R.id.ll_recruit_call,
				R.id.ll_recruit_apply, R.id.ll_recruit_mianshi };
		// Each of the five entries goes to onClick, which switches on the view id.
		for (int id : entries) {
			findViewById(id).setOnClickListener(this);
		}
		new CityServiceApi(new JobChannelCallback(this)).loadJobTypes();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.ll_recruit_myresume:
			newIntentWithoutFinish(mContext, MyResumeActivity.class);
			break;
		case R.id.ll_recruit_collection:
			newIntentWithoutFinish(mContext, MyCollectionRecord.class);
			break;
		case R.id.ll_recruit_call:
			newIntentWithoutFinish(mContext, CallRecord.class);
			break;
		// The apply and interview screens get their title through the bundle; the other entries
		// set no title here.
		case R.id.ll_recruit_apply:
			setBundleStringValue("title", "投递记录");
			newIntentWithoutFinish(mContext, ApplyCodeActivity.class);
			break;
		case R.id.ll_recruit_mianshi:
			setBundleStringValue("title", "面试邀请");
			newIntentWithoutFinish(mContext, MianShiActivity.class);
			break;
		}
	}

	@Override
	public void updateUI() {
	}
}
