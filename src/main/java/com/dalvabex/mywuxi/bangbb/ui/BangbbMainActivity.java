/*
 * Entry screen of the module: a list of service types, with a banner pager as the list header
 * unless the screen was opened in publish mode. onCreate reads the publish flag and starts area
 * and type requests through one ApiClient bound to loadCallback, then builds the views. The header
 * path sends a further banner request through a new ApiClient that uses the same callback. The
 * types and pictures lists hold the data the list and the banner are built from, and showTypes
 * refreshes the list adapter. A tap on a type stores it, together with the publish flag, and opens
 * BangTypeActivity.
 */
package com.dalvabex.mywuxi.bangbb.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter.ImagePagerAdapter;
import com.dalvabex.mywuxi.food.BaseListAdapter;
import com.dalvabex.mywuxi.bangbb.model.PictureModel;
import com.dalvabex.mywuxi.bangbb.model.TypeModel;
import com.dalvabex.mywuxi.net.callback.ResponseCallback;
import com.dalvabex.mywuxi.api.ApiClient;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮帮帮模块
 * 
 */
public class BangbbMainActivity extends BaseActivity implements ViewPager.OnPageChangeListener,View.OnClickListener,AdapterView.OnItemClickListener{
	Context context;
	private LinearLayout dotLayout;
	private BaseListAdapter<TypeModel> listAdapter;
	private ImageView backButton;
	private ImageView settingButton;
	private TextView titleView;
	private ViewPager viewPager;
	private ListView listView;
	private List<ImageView> pageViews;
	private List<ImageView> dotViews;
	/**
	 * Index of the dot that is currently enabled; it starts at 0 to match the first dot, which
	 * addDot enables.
	 */
	private int currentPage = 0;
	private ImagePagerAdapter pagerAdapter;
	private ApiClient dataRequest;
	private DisplayImageOptions imageOptions;
	private ImageLoader imageLoader;
	ArrayList<TypeModel> types = new ArrayList<TypeModel>();//服务类型
	ArrayList<PictureModel> pictures = new ArrayList<PictureModel>();//轮播广告
	private boolean publish=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bang_mian_layout);
		context=this;
		publish=getBundleBooleanValue("b_is_publish_key");
		// loadCallback is set by a field initializer, so it is already non-null when onCreate
		// runs.
		dataRequest = new ApiClient(loadCallback);
		showProgressDialog(context, "", "正在加载中...");
		dataRequest.requestAreas("0");
		dataRequest.requestTypes();
		// The image loader must be set up before initHeader, because initBanner calls
		// displayImage.
		initImageLoader();
		// initViews must come before initHeader and showTypes: both use listView, and initHeader
		// also uses settingButton.
		initViews();
		initHeader();
		// showTypes runs after initHeader, so the header view is added to the list before the
		// adapter is set on it.
		showTypes(types);
	}

	private void initImageLoader(){
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_pic)
				.showImageForEmptyUri(R.drawable.default_pic)
				.showImageOnFail(R.drawable.default_pic).cacheInMemory(true)
				.cacheOnDisc(true).considerExifParams(true).build();
	}
	
	public void initHeader() {
		// In publish mode no header is added and the settings button is hidden; this is why
		// onItemClick shifts positions only when not publishing.
		if (!publish) {
			settingButton.setVisibility(View.VISIBLE);
			View headerView = LayoutInflater.from(this).inflate(
					R.layout.bangbb_viewpage_layout, null);
			viewPager = (ViewPager) headerView.findViewById(R.id.bang_viewpager);
			dotLayout = (LinearLayout) headerView
					.findViewById(R.id.bang_dot_linear);
			listView.addHeaderView(headerView);
			// initBanner must run before initPager, because the pager adapter is built on the
			// pageViews list that initBanner fills.
			initBanner();
			initPager();
			// 加载轮播数据
			dataRequest = new ApiClient(loadCallback);
			showProgressDialog(context, "", "正在加载中...");
			dataRequest.requestBanners();
		}else{
			settingButton.setVisibility(View.GONE);
		}
	}
	
	private void initViews(){
		backButton=(ImageView) findViewById(R.id.img_back);
		settingButton = (ImageView) findViewById(R.id.img_shezhi);
		settingButton.setImageResource(R.drawable.img_home_sel);
		backButton.setOnClickListener(this);
		settingButton.setOnClickListener(this);
		titleView=(TextView) findViewById(R.id.tv_title);
		titleView.setText("帮帮帮");
		listView=(ListView) findViewById(R.id.bang_main_listview);
		listView.setOnItemClickListener(this);
	}
	
	protected void showTypes(List<TypeModel> types) {
		if (listAdapter == null) {
			listAdapter = new MainTypeListAdapter(this, context,
					types, R.layout.bang_main_listitem);
			listView.setAdapter(listAdapter);
		}else{
			listAdapter.setData(types);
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
		case R.id.img_shezhi:
			newIntentWithoutFinish(context, BangMineCenterActivity.class);
			break;
		}
	}

	public void initPager() {
		pagerAdapter = new ImagePagerAdapter(pageViews);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);
	}

	public void initBanner() {
		pageViews = new ArrayList<ImageView>();
		dotViews = new ArrayList<ImageView>();
		pageViews.clear();
		dotViews.clear();
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Each picture gets a center-cropped page that loads BASE_URL plus its path, with the
		// default picture shown meanwhile, and a matching dot. For example, three pictures give
		// three pages and dots with ids 0, 1 and 2.
		if (pictures != null && pictures.size() > 0) {
			dotLayout.removeAllViews();
			for (int i = 0; i < pictures.size(); i++) {
				ImageView imageView = new ImageView(this);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageView.setLayoutParams(lp);
				imageView.setImageResource(R.drawable.default_pic);
				imageLoader.displayImage(ApiClient.BASE_URL
						+ pictures.get(i).getPath(), imageView, imageOptions, null);
				imageView.setOnClickListener(new PageImageClickListener());
				pageViews.add(imageView);
				addDot(i);
			}
		} else {
			ImageView imageView = new ImageView(this);
			imageView.setImageResource(R.drawable.default_pic);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			pageViews.add(imageView);
		}
	}

	private void addDot(int id) {
		ImageView dot = new ImageView(this);
		dot.setId(id);
		// Each dot is 15 by 15 px with a 10 px gap on its left.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(15, 15);
		lp.setMargins(10, 0, 0, 0);
		dot.setLayoutParams(lp);
		dot.setImageResource(R.drawable.dot);
		// Only the first dot starts enabled, matching currentPage = 0; the enabled state marks the
		// page on show.
		if (id == 0) {
			dot.setEnabled(true);
		} else {
			dot.setEnabled(false);
		}
		dotViews.add(dot);
		dotLayout.addView(dot);
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int position, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// Moves the enabled mark: going from page 0 to page 2 disables dot 0, enables dot 2 and
		// stores 2.
		dotViews.get(currentPage).setEnabled(false);
		dotViews.get(position).setEnabled(true);
		currentPage = position;
	}

	ResponseCallback loadCallback = new BangbbMainCallback(this);
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Without publish the header takes position 0, so position 1 maps to types[0] and a tap on
		// the header opens nothing; with publish there is no header and positions match directly.
		if(!publish){
			if(position == 0){
				return;
			}
			setBundleSerializableValue("b_type_key",types.get(position-1));
		}else{
			setBundleSerializableValue("b_type_key",types.get(position));
		}
		// The publish flag is passed on under the key that BangTypeActivity reads in its onCreate.
		setBundleBooleanValue("b_is_publish_key",publish);
		newIntentWithoutFinish(this.context, BangTypeActivity.class);
	}
	
	class PageImageClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			
		}
	}
}
