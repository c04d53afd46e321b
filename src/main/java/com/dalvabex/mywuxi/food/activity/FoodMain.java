/*
 * Food home screen: an ad carousel with dot indicators above a list of restaurants. onCreate
 * builds a FoodApi around a FoodMainCallback that holds this activity, configures the shared
 * ImageLoader and wires the views. loadData then sets a restaurant adapter and requests both the
 * restaurant list and the ads. The public showAds rebuilds the carousel from the ads field, so it
 * must run after that list is filled. PageChangeListener then keeps one dot selected, tracked by
 * currentDot. Tapping a restaurant passes it under "hotelData" to HotelDetail, and the more link
 * opens HotelList.
 */
package com.dalvabex.mywuxi.food.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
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
import com.dalvabex.mywuxi.food.api.FoodApi;
import com.dalvabex.mywuxi.food.model.AdModel;
import com.dalvabex.mywuxi.food.model.HotelModel;
import com.dalvabex.mywuxi.net.callback.ResponseCallback;
import com.dalvabex.mywuxi.util.DensityUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * 吃喝达基首页
 */
public class FoodMain extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	Context context;

	// header views
	private ImageView backView;
	private ImageView userView;
	private TextView titleView;

	// ad views
	private ViewPager adPager;
	private LinearLayout dotsContainer;
	/**
	 * Rebuilt on each showAds call; a page and its dot share the same index.
	 */
	private ArrayList<ImageView> adViews;
	private ArrayList<View> dotViews;

	// hotel main views
	private ListView hotelListView;
	BaseListAdapter<HotelModel> hotelAdapter;
	private TextView emptyView;

	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;

	private TextView moreView;

	private FoodApi foodApi;

	/**
	 * Package-visible and created empty, so showAds can be called safely before any ads have been
	 * added.
	 */
	List<AdModel> ads = new ArrayList<AdModel>();

	private ResponseCallback callback = new FoodMainCallback(this);

	/**
	 * Index of the dot currently drawn as selected; it starts at 0 to match the first dot that
	 * showAds marks.
	 */
	private int currentDot = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.food_activity_foodmain);
		context = this;

		foodApi = new FoodApi(callback);

		initImageLoader();

		initViews();
		loadData();
	}

	private void initImageLoader() {
		// ImageLoader is a process-wide singleton; init configures it with default settings taken
		// from the application context.
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration
				.createDefault(getApplicationContext()));
		// Loading, empty-URI and failed images all fall back to default_pic. RGB_565 stores 2
		// bytes per pixel instead of 4, which halves bitmap memory, and images are cached both in
		// memory and on disk.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_pic)
				.showImageForEmptyUri(R.drawable.default_pic)
				.showImageOnFail(R.drawable.default_pic).cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true).build();
	}

	private void initViews() {
		backView = (ImageView) findViewById(R.id.back_iv);
		backView.setOnClickListener(this);

		userView = (ImageView) findViewById(R.id.user_iv);
		userView.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.title_tv);
		titleView.setText("美食");

		adPager = (ViewPager) findViewById(R.id.ad_vp);
		dotsContainer = (LinearLayout) findViewById(R.id.ll_contentDots);

		hotelListView = (ListView) findViewById(R.id.list);
		hotelListView.setOnItemClickListener(this);
		emptyView = (TextView) findViewById(R.id.empty_tv);
		hotelListView.setEmptyView(emptyView);

		moreView = (TextView) findViewById(R.id.more_tv);
		moreView.setOnClickListener(this);
	}

	// 展示广告
	public void showAds() {
		adViews = new ArrayList<ImageView>();
		dotViews = new ArrayList<View>();

		// With ads, each ad gets one page and one dot at the same index. With no ads, a single
		// placeholder page is shown and no dots are built.
		if (!ads.isEmpty()) {
			for (int i = 0; i < ads.size(); i++) {
				AdModel ad = ads.get(i);

				ImageView imgView = new ImageView(this);
				// The image URL is the server base path joined with the ad's relative picture
				// path.
				String imgUrl = "http://192.168.150.82:8080/mycity_server/" + ad.getPic();
				imageLoader.displayImage(imgUrl, imgView, displayOptions);
				imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);

				imgView.setOnClickListener(new FoodMainAdClickListener(this,
						ad));
				adViews.add(imgView);

				View dotView = new View(this);
				// The dot's view id is its index, so the first ad's dot has id 0.
				dotView.setId(i);
				// 10 dp is converted to pixels for the screen density, for example 20 px at
				// density 2.0. The 10 in the left margin is raw pixels, not dp.
				int size = DensityUtil.dip2px(context, 10);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
				layoutParams.setMargins(10, 0, 0, 0);
				dotView.setLayoutParams(layoutParams);
				if (i == 0) {
					dotView.setBackgroundResource(R.drawable.dot_selected);
				} else {
					dotView.setBackgroundResource(R.drawable.dot_unselected);
				}
				dotViews.add(dotView);
			}

			// The container is cleared first, so dots from an earlier showAds call do not pile up
			// next to the new ones.
			dotsContainer.removeAllViews();
			for (int i = 0; i < dotViews.size(); i++) {
				dotsContainer.addView(dotViews.get(i));
			}

		} else {// 本地
			ImageView imgView = new ImageView(this);
			imgView.setImageResource(R.drawable.default_pic);
			imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			adViews.add(imgView);
		}

		// A new adapter is built from the freshly created page list on every call.
		adPager.setAdapter(new ImagePagerAdapter(adViews));
		adPager.setOnPageChangeListener(new PageChangeListener());
	}

	private void loadData() {
		hotelAdapter = new FoodMainHotelAdapter(this, context, null,
				R.layout.food_listitem_hotel);
		hotelListView.setAdapter(hotelAdapter);

		// The progress dialog is shown once, before both requests start; both requests report to
		// the same callback.
		showProgressDialog(context, "", "正在加载，请稍后...");
		// The restaurant list request takes fixed string arguments, with the last two being "0"
		// and "20".
		foodApi.getHotelList(null, null, null, null, "1", "1", "0",
				"20");

		// The ads request also takes fixed string arguments.
		foodApi.getAds("1", "0", "0", "5");
	}

	@Override
	public void updateUI() {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Passes the tapped HotelModel as a Serializable; HotelDetail reads it back with the same
		// "hotelData" key.
		setBundleSerializableValue("hotelData", hotelAdapter.getItem(position));
		newIntentWithoutFinish(context, HotelDetail.class);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.more_tv:
			newIntentWithoutFinish(context, HotelList.class);
			break;
		case R.id.back_iv:
			finish();
			break;
		case R.id.user_iv:
			newIntentWithoutFinish(context, MineManager.class);
			break;
		}
	}

	// ViewPager监听器
	private class PageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int position) {
			// currentDot and position both index dotViews, which has one entry per ad page. For
			// example, moving from page 0 to page 2 unselects dot 0, selects dot 2 and stores 2 in
			// currentDot.
			dotViews.get(currentDot).setBackgroundResource(
					R.drawable.dot_unselected);
			dotViews.get(position).setBackgroundResource(R.drawable.dot_selected);
			currentDot = position;
		}
	}

}
