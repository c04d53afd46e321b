/*
 * Shows one repair shop's detail screen. onCreate inflates the layout, and initView looks up the
 * views and registers this activity as the click listener for most of them. onClick then
 * dispatches on the view id: it swaps which of two detail panels is visible, increments a collect
 * count that exists only as TextView text, passes ServiceDetail or UserPingLun to the base class's
 * newIntentWithoutFinish, or finishes.
 */
package com.dalvabex.mywuxi.activity.car;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;

public class CarServiceActivity extends BaseActivity implements
		OnClickListener {
	
	private Context mContext;
	private ImageView img_back;
	private TextView tv_title;
	private ImageView cs_up_iv, cs_down_iv, cs_addcollect_iv, cs_taocan_iv,
			cs_pingjia_iv, cs_about_iv, cs_phonenum_iv;
	private LinearLayout pre_detail_linear, after_detail_linear,cs_rgpx_ll,service_pingjia_ll;
	private TextView collect_tv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.carservice_activitylayout);
		// mContext is set before initView, and onClick later passes it as the context argument of
		// newIntentWithoutFinish.
		mContext = this;
		initView();
	}

	private void initView() {
		img_back = (ImageView) findViewById(R.id.img_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("华容汽修");
		img_back.setOnClickListener(this);

		pre_detail_linear = (LinearLayout) findViewById(R.id.pre_detail_linear);
		collect_tv = (TextView) findViewById(R.id.collect_tv);
		cs_up_iv = (ImageView) findViewById(R.id.cs_up_iv);
		cs_down_iv = (ImageView) findViewById(R.id.cs_down_iv);

		after_detail_linear = (LinearLayout) findViewById(R.id.after_detail_linear);
		cs_addcollect_iv = (ImageView) findViewById(R.id.cs_addcollect_iv);

		cs_taocan_iv = (ImageView) findViewById(R.id.cs_taocan_iv);
		cs_pingjia_iv = (ImageView) findViewById(R.id.cs_pingjia_iv);
		cs_about_iv = (ImageView) findViewById(R.id.cs_about_iv);
		cs_phonenum_iv = (ImageView) findViewById(R.id.cs_phonenum_iv);

		cs_up_iv.setOnClickListener(this);
		cs_down_iv.setOnClickListener(this);
		cs_addcollect_iv.setOnClickListener(this);

		cs_taocan_iv.setOnClickListener(this);
		cs_pingjia_iv.setOnClickListener(this);
		cs_about_iv.setOnClickListener(this);
		cs_phonenum_iv.setOnClickListener(this);
		
		cs_rgpx_ll=(LinearLayout) findViewById(R.id.cs_rgpx_ll);
		cs_rgpx_ll.setOnClickListener(this);
		
		service_pingjia_ll = (LinearLayout) findViewById(R.id.service_pingjia_ll);
		service_pingjia_ll.setOnClickListener(this);
		
	}

	@Override
	public void updateUI() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cs_up_iv:
			UpToDownShow(v);
			break;
		case R.id.cs_down_iv:
			DownToUpShow(v);
			break;
		case R.id.cs_addcollect_iv:
			AddCollect(v);
			break;
		case R.id.cs_rgpx_ll:
			newIntentWithoutFinish(mContext,ServiceDetail.class);
			break;
		case R.id.service_pingjia_ll:
			newIntentWithoutFinish(mContext,UserPingLun.class);
			break;
		case R.id.img_back:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Hides the after panel and shows the pre panel. UpToDownShow does the reverse, so after
	 * either arrow click exactly one of the two panels is visible. The View argument is not read.
	 */
	private void DownToUpShow(View v) {
		after_detail_linear.setVisibility(View.GONE);
		pre_detail_linear.setVisibility(View.VISIBLE);
	}

	private void UpToDownShow(View v) {
		pre_detail_linear.setVisibility(View.GONE);
		after_detail_linear.setVisibility(View.VISIBLE);
	}

	@SuppressLint("NewApi")
	private void AddCollect(View v) {
		// The count is kept only in the displayed text: "12" parses to 12 and is written back as
		// "13". Integer.parseInt throws NumberFormatException if the text is not a plain integer,
		// including when it is empty.
		int numOfCollect = Integer.parseInt(collect_tv.getText().toString()) + 1;
		collect_tv.setText(String.valueOf(numOfCollect));
	}
}
