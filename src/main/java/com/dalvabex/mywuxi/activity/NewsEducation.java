/*
 * Shows education news as a banner pager above a pull-to-refresh list. onCreate wires the views
 * and builds a CityServiceApi with NewsEducationCallback, then calls getDatas, which sends the
 * list request for pageNum and the banner request together. updateView turns reply rows into list
 * items and initViewPage turns ad_picList into banner pages. Both methods are package-visible, as
 * are the paging fields, so the separate listener and callback classes built with this activity
 * can reach them.
 */
package com.dalvabex.mywuxi.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter.ImagePagerAdapter;
import com.dalvabex.mywuxi.adapter.NewsEduAdapter;
import com.dalvabex.mywuxi.model.NewsEduModel;
import com.dalvabex.mywuxi.remote.CityServiceApi;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * 教育培训（频道 305）：上方推荐新闻轮播，下方新闻列表
 */
public class NewsEducation extends BaseActivity {
    Context mContext;
    PullToRefreshListView pullToRefreshListView;
    CityServiceApi listLogicImpl;
    /**
     * Banner items in page order: page i shows the first album image of ad_picList.get(i), so
     * replace this list only together with a call to initViewPage.
     */
    List<NewsEduModel> ad_picList = new ArrayList<NewsEduModel>();
    private List<NewsEduModel> newsList = new ArrayList<NewsEduModel>();
    private NewsEduAdapter adapter;
    private ViewPager viewPager;
    private TextView tv_vpItemTitle;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    /**
     * Reset to 0 by getDatas, since each load sends two requests whose replies arrive separately.
     */
    int answered;// 已答复的请求数
    int currentPosition;
    /**
     * Page number sent with the list request; with pageSize 10, page 1 covers items 1 to 10 and
     * page 2 covers items 11 to 20.
     */
    int pageNum = 1;
    int pageSize = 10;
    boolean isDownUpdate = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newshonest_activitylayout);
        mContext = this;
        ((TextView) findViewById(R.id.tv_title)).setText(getBundleStringValue("title"));
        findViewById(R.id.img_back).setOnClickListener(new NewsEducationBackListener(this));
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.city_01)
                .showImageOnFail(R.drawable.city_01).cacheInMemory(true).build();
        tv_vpItemTitle = (TextView) findViewById(R.id.tv_vpItemTitle);
        viewPager = (ViewPager) findViewById(R.id.vp_news);
        // The position indexes ad_picList directly, so the caption comes from the banner item now
        // on screen.
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                tv_vpItemTitle.setText(ad_picList.get(position).getCoursetitle());
            }
        });
        adapter = new NewsEduAdapter(this, imageLoader, options);
        adapter.setItems(newsList);
        pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.list_news);
        // BOTH enables both the pull-down and the pull-up gesture.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshListView.setOnRefreshListener(new NewsEducationRefreshListener(this));
        ListView listView = pullToRefreshListView.getRefreshableView();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Worked case: tapping the first news row reports position 1, which reads newsList
                // index 0.
                setBundleSerializableValue("news", newsList.get(position - 1));// 列表头占一行
                newIntentWithoutFinish(mContext, NewsEduDetail.class);
            }
        });
        // The API is constructed with NewsEducationCallback, which wraps this activity, for its
        // replies.
        listLogicImpl = new CityServiceApi(new NewsEducationCallback(this));
        getDatas();
    }

    /** 新闻第 pageNum 页与轮播一起加载，两个都答复后关进度框 */
    void getDatas() {
        // Cleared before sending, so the count starts fresh for this pair of requests.
        answered = 0;
        showProgressDialog(mContext, "", "正在加载,请稍后...");
        listLogicImpl.getEduNewsList(pageNum, pageSize);
        listLogicImpl.getEduNewsBanners();
    }

    /**
     * Rebuilds the banner pager from ad_picList, with one CENTER_CROP ImageView per item, each
     * with its own click listener.
     */
    void initViewPage() {
        List<ImageView> pages = new ArrayList<ImageView>();
        for (NewsEduModel news : ad_picList) {
            ImageView iv = new ImageView(mContext);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Only the album text before the first ';' is used: an album of a.jpg;b.jpg loads
            // a.jpg under the portal's mycity path.
            imageLoader.displayImage("http://www.portal.example/mycity/"
                    + news.getAlbum().split(";")[0], iv, options);
            iv.setOnClickListener(new NewsEducationItemClickListener(this));
            pages.add(iv);
        }
        viewPager.setAdapter(new ImagePagerAdapter(pages));
        // A new adapter starts on page 0, so the position and caption are reset to match. An empty
        // ad_picList gives a blank caption instead of a failing get(0).
        currentPosition = 0;
        tv_vpItemTitle.setText(ad_picList.isEmpty() ? "" : ad_picList.get(0).getCoursetitle());
    }

    /** 下拉时换成第一页，上拉时接在后面 */
    void updateView(String rows) {
        if (isDownUpdate) {
            newsList.clear();
        }
        // Worked case: a pull-down reply of 10 rows leaves exactly 10 rows, and a pull-up reply of
        // 10 more grows the list to 20.
        newsList.addAll(JSON.parseArray(rows, NewsEduModel.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateUI() {
    }
}
