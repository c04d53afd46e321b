/*
 * Scenic spot screen: a ViewPager for featured spots above a pull-to-refresh list. onCreate sets
 * up the image loader, adapter and list, then sends two scenery requests to the same
 * CitySceneResponseListener, one for the list and one for the banner. The list rows go through
 * updateUI(String) into scene_list. initViewPagerData makes one image per entry of banner_list.
 * The banner and list both open the detail screen through openDetail.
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
import com.dalvabex.mywuxi.adapter.SceneListAdapter;
import com.dalvabex.mywuxi.model.SceneModel;
import com.dalvabex.mywuxi.remote.CityServiceApi;
import com.dalvabex.mywuxi.util.AppUtils;
import com.dalvabex.mywuxi.util.CommonUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市风景区（频道 302）：上方推荐景点轮播，下方景点列表
 */
public class CitySceneActivity extends BaseActivity {
    Context mContext;
    PullToRefreshListView pullToRefreshListView;
    ViewPager vp_city_scene;
    SceneListAdapter sceneAdapter;
    /**
     * Backing list of the adapter; it is changed in place and never replaced.
     */
    ArrayList<SceneModel> scene_list = new ArrayList<SceneModel>();// 列表
    /**
     * Not filled in this class; initViewPagerData reads it to build the banner images.
     */
    ArrayList<SceneModel> banner_list = new ArrayList<SceneModel>();// 轮播
    /**
     * Replaced with a new list on each call to initViewPagerData.
     */
    List<ImageView> iv_list = new ArrayList<ImageView>();
    CityServiceApi remoteLogic;
    String userId;
    /**
     * Sent as the page number of the list request; updateUI does not change it.
     */
    int currPage = 1;
    int pageSize = 10;
    int currentType = -1;// 全部分类
    boolean isDownUpdate = true;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_scene);
        mContext = this;
        // The user id is sent with both scenery requests.
        userId = CommonUtil.getUserId(this);
        ((TextView) findViewById(R.id.tv_title)).setText(getBundleStringValue("title"));
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.city_01)
                .showImageOnFail(R.drawable.city_01).cacheInMemory(true).build();
        vp_city_scene = (ViewPager) findViewById(R.id.vp_city_scene);
        // Each row's "want" control reports to SceneWantListener, which is given this activity.
        sceneAdapter = new SceneListAdapter(this, options, imageLoader, new SceneWantListener(this));
        sceneAdapter.setItems(scene_list);
        pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.city_scene_listview);
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshListView.setOnRefreshListener(new CitySceneRefreshListener(this));
        ListView listView = pullToRefreshListView.getRefreshableView();
        listView.setAdapter(sceneAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: a tap on the first spot comes in as position 1 and maps to index 0.
                openDetail(scene_list.get(position - 1));// 列表头占一行
            }
        });
        remoteLogic = new CityServiceApi(new CitySceneResponseListener(this));
        showProgressDialog(mContext, "", "正在加载,请稍后...");
        // List request: the current page, with 142 and the chosen category.
        remoteLogic.getSceneryList(currPage, pageSize, 142, currentType, 503, userId);
        // Banner request: always page 1 with 10 rows, with 141 and category -1. The two calls
        // differ in their third and last arguments, and their replies reach the same listener.
        remoteLogic.getSceneryList(1, 10, 141, -1, 504, userId);
    }

    /**
     * Stores the spot under "scene", the key CitySceneDetail reads, and opens it without closing
     * this screen, so back returns here.
     */
    void openDetail(SceneModel scene) {
        setBundleSerializableValue("scene", scene);
        newIntentWithoutFinish(mContext, CitySceneDetail.class);
    }

    /** 轮播图：每个推荐景点一张，点开详情 */
    void initViewPagerData() {
        // A fresh list, so views from an earlier call are not kept; this method does not set any
        // adapter on vp_city_scene.
        iv_list = new ArrayList<ImageView>();
        for (final SceneModel scene : banner_list) {
            ImageView iv = new ImageView(mContext);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The image URL is the fixed base plus the first segment of the spot's album string,
            // as taken by AppUtils.firstSegment.
            imageLoader.displayImage("http://www.cityservice.example/mycity/"
                    + AppUtils.firstSegment(scene.getAlbum()), iv, options);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each image keeps its own scene through the final loop variable.
                    openDetail(scene);
                }
            });
            iv_list.add(iv);
        }
    }

    /** 下拉时换成第一页，上拉时接在后面 */
    void updateUI(String rows) {
        // A pull-up reply is appended to the current rows.
        if (isDownUpdate) {
            scene_list.clear();
        }
        scene_list.addAll(JSON.parseArray(rows, SceneModel.class));
        sceneAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateUI() {
    }
}
