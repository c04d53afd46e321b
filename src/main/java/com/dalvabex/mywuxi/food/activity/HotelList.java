/*
 * Shows restaurants in a pull-to-refresh list beneath an ad pager. onCreate creates FoodApi with
 * HotelListCallback, binds views, builds the pager from adList and requests the first page of
 * hotels; replies go to HotelListCallback, and pulls go to RefreshListener, both holding this
 * activity. Tapping a row stores its HotelModel in the shared bundle under "hotelData" and opens
 * HotelDetail, while PageDotListener keeps the dot row in step with the pager.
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

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter.ImagePagerAdapter;
import com.dalvabex.mywuxi.food.BaseListAdapter;
import com.dalvabex.mywuxi.food.api.FoodApi;
import com.dalvabex.mywuxi.food.model.HotelModel;
import com.dalvabex.mywuxi.model.NewsHonestModel;
import com.dalvabex.mywuxi.net.callback.ResponseCallback;
import com.dalvabex.mywuxi.util.DensityUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

public class HotelList extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	Context context;
	private ImageView backButton;
	private ImageView userButton;
	private TextView titleView;
	private ViewPager adPager;
	private LinearLayout dotsLayout;
	PullToRefreshListView pullRefreshList;
	private ListView hotelListView;
	private TextView emptyView;
	BaseListAdapter<HotelModel> adapter;
	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;
	FoodApi hotelApi;

	private ArrayList<ImageView> adImages;
	private ArrayList<View> dotViews;

	/**
	 * Empty when onCreate runs, so setupAds first shows a single default image; setupAds is public
	 * and rebuilds the pager and dots from whatever adList then holds.
	 */
	List<NewsHonestModel> adList = new ArrayList<NewsHonestModel>();
	List<HotelModel> hotels = new ArrayList<HotelModel>();
	/**
	 * Page offset and size are sent to getHotelList as strings.
	 */
	int pageOffset = 0;
	int pageSize = 10;

	private ResponseCallback callback = new HotelListCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.food_activity_hotellist);
		context = this;
		hotelApi = new FoodApi(callback);
		initImageLoader();
		bindViews();
		setupAds();
		loadHotels();
	}

	private void initImageLoader() {
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration
				.createDefault(getApplicationContext()));
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_pic)
				.showImageForEmptyUri(R.drawable.default_pic)
				.showImageOnFail(R.drawable.default_pic).cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true).build();
	}

	private void bindViews() {
		backButton = (ImageView) findViewById(R.id.back_iv);
		backButton.setOnClickListener(this);
		userButton = (ImageView) findViewById(R.id.user_iv);
		userButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title_tv);
		titleView.setText("美食");

		adPager = (ViewPager) findViewById(R.id.ad_vp);
		dotsLayout = (LinearLayout) findViewById(R.id.ll_contentDots);

		pullRefreshList = (PullToRefreshListView) findViewById(R.id.list);
		emptyView = (TextView) findViewById(R.id.empty_tv);
		hotelListView = pullRefreshList.getRefreshableView();
		hotelListView.setEmptyView(emptyView);
		hotelListView.setOnItemClickListener(this);
		// BOTH allows pulling down and pulling up; only the pull-up label is changed.
		pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
		pullRefreshList.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");
		pullRefreshList.setOnRefreshListener(new RefreshListener(this));

	}

	public void setupAds() {
		adImages = new ArrayList<ImageView>();
		dotViews = new ArrayList<View>();

		if (!adList.isEmpty()) {
			for (int i = 0; i < adList.size(); i++) {
				ImageView iv = new ImageView(this);

				// The album may hold several paths separated by ';' and only the first is shown:
				// an album of "a.jpg;b.jpg" loads the prefix followed by "a.jpg".
				String url = "http://www.city.example/mycity/"
						+ adList.get(i).getAlbum();
				String[] urls = url.split(";");
				// 请求网络,加载网络图片
				imageLoader.displayImage(urls[0], iv, displayOptions);

				iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
				iv.setOnClickListener(new AdImageClickListener(this));
				adImages.add(iv);

				View pointView = new View(this);
				pointView.setId(i);
				// Dots are 10dp square, but the left margin below is 10 raw pixels.
				int dotSize = DensityUtil.dpToPx(context, 10);
				LinearLayout.LayoutParams pointLayout = new LinearLayout.LayoutParams(dotSize, dotSize);
				pointLayout.setMargins(10, 0, 0, 0);
				pointView.setLayoutParams(pointLayout);
				// The first dot starts selected, matching the initial currentDot of 0.
				if (i == 0) {
					pointView.setBackgroundResource(R.drawable.dot_selected);
				} else {
					pointView.setBackgroundResource(R.drawable.dot_unselected);
				}
				dotViews.add(pointView);
			}

			dotsLayout.removeAllViews();
			for (int j = 0; j < dotViews.size(); j++) {
				dotsLayout.addView(dotViews.get(j));
			}
		} else {
			// No dots are created here, so dotViews stays empty.
			ImageView iv = new ImageView(this);
			iv.setImageResource(R.drawable.default_pic);
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			adImages.add(iv);
		}

		adPager.setAdapter(new ImagePagerAdapter(adImages));
		adPager.setOnPageChangeListener(new PageDotListener());
	}

	private void loadHotels() {
		// The adapter starts empty; HotelListCallback fills it when getHotelList answers.
		adapter = new FoodMainHotelAdapter(this, context, null,
				R.layout.food_listitem_hotel);
		// The adapter starts with no data; HotelListCallback fills it when getHotelList answers.
		hotelListView.setAdapter(adapter);
		showProgressDialog(context, "", "正在加载,请稍后...");
		hotelApi.getHotelList(null, null, null, null, "1", "0",
				pageOffset + "", pageSize + "");
	}

	@Override
	public void updateUI() {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row id, cast to int, is used as the adapter index.
		setBundleSerializableValue("hotelData",
				adapter.getItem((int) id));
		newIntentWithoutFinish(context, HotelDetail.class);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_iv:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Index of the highlighted dot, updated on each page change.
	 */
	int currentDot = 0;

	private class PageDotListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int index) {
			// The previous dot is cleared before the new one is marked, so exactly one dot stays
			// selected.
			dotViews.get(currentDot)
					.setBackgroundResource(R.drawable.dot_unselected);
			dotViews.get(index).setBackgroundResource(R.drawable.dot_selected);
			currentDot = index;
		}
	}

}
