/*
 * News list with pull-to-refresh in both directions. onCreate builds the image loader, adapter and
 * list, then shows a progress dialog and requests the first page. Replies reach
 * BListResponseListener, which is given this activity. Item clicks and refreshes are handled by
 * separate listeners that also hold this activity. updateUI(String) merges each parsed page into
 * blist, which the adapter shows.
 */
package com.dalvabex.mywuxi.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter.NewsAdapter;
import com.dalvabex.mywuxi.model.SnZxModel;
import com.dalvabex.mywuxi.remote.CityServiceApi;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

/**
 * 新闻资讯列表（频道 301）
 */
public class BListActivity extends BaseActivity {
    Context mContext;
    PullToRefreshListView pullToRefreshListView;
    NewsAdapter listAdapter;
    /**
     * Backing list given to the adapter; it is changed in place so that notifyDataSetChanged can
     * redraw it.
     */
    ArrayList<SnZxModel> blist = new ArrayList<SnZxModel>();
    CityServiceApi remoteLogic;
    /**
     * Sent as the first argument of getInfoList.
     */
    int currentType = 1;
    /**
     * Number of the last page that has been merged in; updateUI changes it only after data
     * arrives.
     */
    int pageNum = 1;
    int pageSize = 10;
    /**
     * Chooses replace or append in updateUI; nothing in this class sets it, so it stays true
     * unless changed from outside.
     */
    boolean isDownUpdate = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blist_layout);
        mContext = this;
        ((TextView) findViewById(R.id.tv_title)).setText(getBundleStringValue("title"));
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageLoader imageLoader = ImageLoader.getInstance();
        // Sets up the shared ImageLoader with default settings before the adapter uses it to load
        // thumbnails.
        imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.city_01).showImageOnFail(R.drawable.city_01)
                .cacheInMemory(true).build();
        listAdapter = new NewsAdapter(this, imageLoader, options);
        listAdapter.setItems(blist);
        pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.b_listview);
        // BOTH turns on pull-down for refresh and pull-up for the next page.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        ListView listView = pullToRefreshListView.getRefreshableView();
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new BListItemClickListener(this));
        pullToRefreshListView.setOnRefreshListener(new BListRefreshListener(this));
        remoteLogic = new CityServiceApi(new BListResponseListener(this));
        showProgressDialog(mContext, "", "正在加载,请稍后...");
        // The first request uses the starting values: type 1, page 1, 10 rows.
        remoteLogic.getInfoList(currentType, pageNum, pageSize);
    }

    /** 下拉时换成第一页，上拉时接在后面；页码在数据到达后才记下 */
    void updateUI(String rows) {
        // Example: if pageNum is 3, a pull-up reply makes it 4, while a pull-down reply clears the
        // list and sets it back to 1.
        if (isDownUpdate) {
            blist.clear();
            pageNum = 1;
        } else {
            pageNum++;
        }
        // rows is the JSON array text of the page, and each element becomes one SnZxModel.
        blist.addAll(JSON.parseArray(rows, SnZxModel.class));
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateUI() {
    }
}
