/*
 * Shows a map centred on a fixed point and fills it with the results of a paged in-city keyword
 * search through the Baidu POI search service. The listener adds each result page to datas and
 * requests the next one, so pages arrive one after another. Only the last page is drawn as an
 * overlay, which then takes over marker clicks. A click on one of its markers starts a detail
 * search, whose answer shows the place name in an info window. The map view is passed each
 * lifecycle call of the activity.
 */
package com.dalvabex.mywuxi.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.PoiOverlay;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;

import java.util.ArrayList;
import java.util.List;

public class MapLineActivity extends BaseActivity {
	public static final String tag = "SuBaiduSMap";
	public static final String ScreenTag = "导航";
	private MapView mMapView = null; // 地图控件
	BaiduMap mBaiduMap = null;// 百度地图
	// 添加搜索
	PoiSearch mPoiSearch = null;// 搜索
	private PoiResult mPoiResult = null; // poi查询结果
	private LatLng centerPoint = null; // 地图中心点

	private String title = null;
	private TextView tv_title;
	private ImageView img_back;
	Context mContext;
	/**
	 * Collects every page's results in arrival order; nothing here clears it, so it grows with
	 * each page.
	 */
	List<PoiInfo> datas = new ArrayList<PoiInfo>();

	private Toast mToast;
	int pageTotalNum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.baidu_main);
		mContext = this;
		title = getBundleStringValue("title");
		initUI();
	}

	public void initUI() {
		img_back = (ImageView) findViewById(R.id.img_back);
		tv_title = (TextView) findViewById(R.id.tv_title);

		// title is the "title" extra read in onCreate, so initUI must run after that read.
		tv_title.setText(title);
		img_back.setOnClickListener(clicked);

		mMapView = (MapView) findViewById(R.id.bmapView);
		mBaiduMap = mMapView.getMap();
		// 设置地图类型
		mBaiduMap.setMapType(1);

		// 地图中心点
		centerPoint = new LatLng(33.918895, 117.947568);
		// Pans to the centre with animation; the search then starts at page 0.
		MapStatusUpdate mapstatusupdate = MapStatusUpdateFactory
				.newLatLng(centerPoint);
		mBaiduMap.animateMapStatus(mapstatusupdate);
		poiSearch(0);
		// Until the last page arrives, this listener shows the marker's title at a y offset of
		// -100 from its position; returning false leaves the click to the map's default handling.
		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			public boolean onMarkerClick(Marker marker) {

				// 显示一个信息窗口
				TextView infoView = new TextView(mContext);
				infoView.setText(marker.getTitle());
				InfoWindow window = new InfoWindow(infoView,
						marker.getPosition(), -100);
				mBaiduMap.showInfoWindow(window);
				return false;
			}
		});
	}

	// 查找加油站
	final void poiSearch(int pageNum) {
		// 搜索poi
		mPoiSearch = PoiSearch.newInstance();
		mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
		// Asks for one page of up to 50 results, pages counted from 0; each call has just made a
		// new PoiSearch wired to the same listener.
		mPoiSearch.searchInCity((new PoiCitySearchOption()).city("睢宁")
				.keyword("加油站").pageCapacity(50).pageNum(pageNum));
	}

	OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {

		@Override
		public void onGetPoiDetailResult(PoiDetailResult result) {
			// A detail result without a name shows nothing.
			if (result.getName() != null) {
				TextView infoView = new TextView(mContext);
				infoView.setText(result.getName());
				InfoWindow window = new InfoWindow(infoView,
						result.getLocation(), -100);
				mBaiduMap.showInfoWindow(window);
			}

		}

		@Override
		public void onGetPoiResult(PoiResult result) {
			if (result == null) {
				return;
			}

			if (result.getAllPoi() != null) {
				datas.addAll(result.getAllPoi());
				pageTotalNum = result.getTotalPageNum();

				while (result.getCurrentPageNum() != (result
						.getTotalPageNum() - 1)) {
					// The loop always breaks after one pass, so it acts as an if. With 3 pages,
					// page 0 asks for page 1, page 1 asks for page 2, and page 2 reaches the
					// overlay branch below.
					poiSearch(result.getCurrentPageNum() + 1);
					break;
				}

				if (result.getCurrentPageNum() == (result.getTotalPageNum() - 1)) {// 最后一页
					if (datas != null) {
						// 得到浏览之中的加油站这之后 添加图层
						PoiOverlay overlay = new PoiClickOverlay(
								mBaiduMap);
						// Replacing the marker listener here drops the title popup set in initUI,
						// so later marker clicks reach onPoiClick instead.
						mBaiduMap.setOnMarkerClickListener(overlay);

						// The overlay receives only this last page's result; its clicks look up mPoiResult.
						mPoiResult = result;
						overlay.setData(result);
						overlay.addToMap();
						overlay.zoomToSpan();

					}
				}
			}

			return;

		}

	};

	/**
	 * The map view gets each lifecycle call before the activity's own handling; onDestroy also
	 * releases the last search instance.
	 */
	@Override
	protected void onResume() {
		// 地图onResume
		mMapView.onResume();
		super.onResume();
	}

	@Override
	protected void onPause() {
		// 地图onPause
		mMapView.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// 地图onDestroy

		mMapView.onDestroy();
		if (mPoiSearch != null) {
			mPoiSearch.destroy();
		}
		super.onDestroy();

	}

	// 加油站图层，点击时查询详情
	private class PoiClickOverlay extends PoiOverlay {

		public PoiClickOverlay(BaiduMap map) {
			super(map);

		}

		@Override
		public boolean onPoiClick(int index) {// 点击的标记图层
			// The clicked index is looked up in the overlay's page and then triggers a detail search.
			// Returning true consumes the click, and the name appears through onGetPoiDetailResult.
			String uid = mPoiResult.getAllPoi().get(index).uid;
			mPoiSearch.searchPoiDetail((new PoiDetailSearchOption())
					.poiUid(uid));
			return true;
		}
	}


	View.OnClickListener clicked = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.img_back:
				finish();
			}
		}
	};

	@Override
	public void updateUI() {

	}

}
