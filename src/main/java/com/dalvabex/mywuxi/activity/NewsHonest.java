/*
 * Shows credit news as a top-news banner pager above a pull-to-refresh list. onCreate registers
 * this activity as both the list's item listener and the pager's page listener, builds a
 * CityServiceApi with NewsHonestCallback, then calls getDatas to request list page pageNum and the
 * top news. updateView feeds rows to the adapter and initViewPage builds pages from ad_picList.
 * Both are package-visible, like the paging fields, for the helper classes built with this
 * activity.
 */
package com.dalvabex.mywuxi.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter.ImagePagerAdapter;
import com.dalvabex.mywuxi.adapter.NewsHonestAdapter;
import com.dalvabex.mywuxi.model.NewsHonestModel;
import com.dalvabex.mywuxi.remote.CityServiceApi;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * 信用新闻：置顶新闻轮播，下面是可上下拉刷新的新闻列表
 */
public class NewsHonest extends BaseActivity implements AdapterView.OnItemClickListener,
		ViewPager.OnPageChangeListener {
	Context mContext;
	PullToRefreshListView pullToRefreshListView;
	CityServiceApi listLogicImpl;
	/**
	 * Top-news items in page order. onPageSelected reads the caption from the same index, so
	 * change this list only together with initViewPage.
	 */
	List<NewsHonestModel> ad_picList = new ArrayList<NewsHonestModel>();
	int answered; // 已应答的请求数
	int currentPosition;
	/**
	 * With pageSize 10, page 1 covers items 1 to 10 and page 2 covers items 11 to 20.
	 */
	int pageNum = 1;
	int pageSize = 10;
	boolean isDownUpdate = true;

	private ViewPager vp_news;
	private TextView tv_vpItemTitle;
	private NewsHonestAdapter adapter;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newshonest_activitylayout);
		mContext = this;
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_pic)
				.showImageForEmptyUri(R.drawable.default_pic).showImageOnFail(R.drawable.default_pic)
				.cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();

		findViewById(R.id.img_back).setOnClickListener(new NewsHonestBackListener(this));
		((TextView) findViewById(R.id.tv_title)).setText("信用新闻");
		vp_news = (ViewPager) findViewById(R.id.vp_news);
		vp_news.setOnPageChangeListener(this);
		tv_vpItemTitle = (TextView) findViewById(R.id.tv_vpItemTitle);
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.list_news);
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		pullToRefreshListView.setOnRefreshListener(new NewsHonestRefreshListener(this));
		// The listener is set on the pull-to-refresh view, and onItemClick maps the row through
		// parent.getItemAtPosition, which accounts for header rows itself.
		pullToRefreshListView.setOnItemClickListener(this);
		adapter = new NewsHonestAdapter(mContext, imageLoader, options);
		pullToRefreshListView.setAdapter(adapter);

		listLogicImpl = new CityServiceApi(new NewsHonestCallback(this));
		getDatas();
	}

	/** 重新加载第一页新闻与置顶新闻 */
	void getDatas() {
		// Reset before sending, because the list reply and the top-news reply arrive separately.
		answered = 0;
		showProgressDialog(mContext, "", "正在加载，请稍后...");
		listLogicImpl.getHonestNewsList(pageNum, pageSize);
		listLogicImpl.getHonestTopNews();
	}

	/** 下拉时替换列表，上拉时追加到列表后 */
	void updateView(String rows) {
		List<NewsHonestModel> list = JSON.parseArray(rows, NewsHonestModel.class);
		if (isDownUpdate) {
			// On pull-down, a reply of 10 rows becomes the whole list. On pull-up, the rows are
			// appended to the adapter's current items, growing 10 to 20.
			adapter.setItems(list);
		} else {
			adapter.getItems().addAll(list);
		}
		adapter.notifyDataSetChanged();
	}

	void initViewPage() {
		List<ImageView> pages = new ArrayList<ImageView>();
		for (NewsHonestModel news : ad_picList) {
			ImageView iv = new ImageView(mContext);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			iv.setOnClickListener(new NewsHonestItemClickListener(this));
			// Only the album text before the first ';' is loaded; for example, a.jpg;b.jpg shows
			// a.jpg.
			imageLoader.displayImage("http://www.portal.example/mycity/" + news.getAlbum().split(";")[0], iv, options);
			pages.add(iv);
		}
		vp_news.setAdapter(new ImagePagerAdapter(pages));
		// Sets currentPosition and the caption for page 0 of the new adapter; the caption is blank
		// when ad_picList is empty.
		onPageSelected(0);
	}

	@Override
	public void onPageSelected(int position) {
		currentPosition = position;
		tv_vpItemTitle.setText(ad_picList.isEmpty() ? "" : ad_picList.get(position).getNewstitle());
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		setBundleSerializableValue("news", (NewsHonestModel) parent.getItemAtPosition(position));
		newIntentWithoutFinish(mContext, NewsHonestDetail.class);
	}

	@Override
	public void updateUI() {
	}
}
