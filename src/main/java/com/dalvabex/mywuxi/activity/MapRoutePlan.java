/*
 * Shows a driving route on a Baidu map from the user's saved location to the destination
 * coordinates of the SceneModel passed in the launch bundle under "data". onCreate reads the model
 * first, then builds the views, wires the clicks and calls initData, which starts an asynchronous
 * driving search. Its result arrives in onGetDrivingRouteResult, which draws the first route with
 * custom start and end markers and fills in distance and time. The activity passes its pause,
 * resume and destroy calls on to the MapView and releases the route search in onDestroy.
 */
package com.dalvabex.mywuxi.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.model.SceneModel;

import java.text.DecimalFormat;

public class MapRoutePlan extends BaseActivity implements View.OnClickListener, OnGetRoutePlanResultListener {
	
	private ImageView img_back;
	private TextView tv_title;
	
	private SceneModel sceneModel;
	private Context mContext;
	private MapView mMapView = null;
	private BaiduMap mBaidumap = null;
	/**
	 * Last route line drawn by any of the result callbacks; its distance and duration feed the
	 * text views.
	 */
	private RouteLine route = null;
	private RoutePlanSearch mSearch = null;
	private TextView distance_tv;
	private TextView time_tv;
	private TextView location_tv;
	private UiSettings mUiSettings;
	private ImageView refresh_iv;
	private LinearLayout detail_info_ll;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = MapRoutePlan.this;
		// Read before the views are built; initData dereferences it without a null check, so the
		// launching screen must put a SceneModel under "data".
		sceneModel = (SceneModel) getBundleSerializableValue("data");
		setContentView(R.layout.map_routeplan);
		initView();
		initListener();
		initData();
	}
	
	private void initView(){
		img_back = (ImageView) findViewById(R.id.img_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		mMapView = (MapView) findViewById(R.id.map);
		mBaidumap = mMapView.getMap();
		// 初始化搜索模块，注册事件监听
		mSearch = RoutePlanSearch.newInstance();
		// The listener is registered before initData issues a search, so results come back to this
		// activity's on*RouteResult callbacks.
		mSearch.setOnGetRoutePlanResultListener(this);
		distance_tv = (TextView) findViewById(R.id.distance_tv);
		time_tv = (TextView) findViewById(R.id.time_tv);
		location_tv = (TextView) findViewById(R.id.location_tv);
		refresh_iv = (ImageView) findViewById(R.id.refresh_iv);
		detail_info_ll = (LinearLayout) findViewById(R.id.detail_info_ll);
	}
	
	private void initListener(){
		img_back.setOnClickListener(this);
		refresh_iv.setOnClickListener(this);
	}
	
	private void initData(){
		tv_title.setText("地图");
		
		// The start point comes from latitude and longitude saved as strings in preferences, with
		// fixed default coordinates when nothing is stored; a stored value that is not a number
		// makes parseDouble throw.
		String lat = PrefUtils.getString2(mContext, "latitude", "33.918895");
		String lng = PrefUtils.getString2(mContext, "longitude", "117.947568");
		LatLng sLatLng = new LatLng(Double.parseDouble(lat),
				Double.parseDouble(lng));
		// If either destination coordinate is null, no search is made and only a tip is shown, so
		// the map keeps its initial view and no route details appear.
		if(sceneModel.getAddr_lat() == null || sceneModel.getAddr_lng() == null){
			showTip("目的地坐标为空");
		}else{
			String plat = sceneModel.getAddr_lat();
			String plng = sceneModel.getAddr_lng();
			LatLng pLatLng = new LatLng(Double.parseDouble(plat),
					Double.parseDouble(plng));
			
			PlanNode stNode = PlanNode.withLocation(sLatLng);
			PlanNode enNode = PlanNode.withLocation(pLatLng);
			
			// The search is asynchronous; the outcome is delivered later to
			// onGetDrivingRouteResult through the listener set in initView.
			mSearch.drivingSearch((new DrivingRoutePlanOption())
					.from(stNode).to(enNode));
		}
	}

	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {
		// A null result or any error code other than NO_ERROR shows a not-found toast and returns
		// without touching the map.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			return;
		}
		if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			// 起终点或途经点地址有岐义
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			// Only the first returned route line is drawn and measured; any alternatives are
			// ignored.
			route = result.getRouteLines().get(0);
			WalkingRouteOverlay overlay = new MyWalkingRouteOverlay(mBaidumap);
			// Making the overlay the map's marker click listener sends taps on the route markers
			// to the overlay.
			mBaidumap.setOnMarkerClickListener(overlay);
			overlay.setData(result.getRouteLines().get(0));
			overlay.addToMap();
			overlay.zoomToSpan();

			int distance = route.getDistance();
			int duration = route.getDuration();
			// Distance is treated as metres and duration as seconds, as the kilometre and minute
			// labels show; "#.0" keeps one decimal place.
			DecimalFormat df = new DecimalFormat("#.0");
			distance_tv.setText("距离："+df.format(distance/1000.00)+"公里");
			time_tv.setText("预计时间："+df.format(duration/60.00)+"分钟");

		}
	}

	@Override
	public void onGetTransitRouteResult(TransitRouteResult result) {
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			return;
		}
		if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			// 起终点或途经点地址有岐义
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			route = result.getRouteLines().get(0);
			TransitRouteOverlay overlay = new TransitRouteOverlay(mBaidumap);
			mBaidumap.setOnMarkerClickListener(overlay);
			overlay.setData(result.getRouteLines().get(0));
			overlay.addToMap();
			overlay.zoomToSpan();

			int distance = route.getDistance();
			int duration = route.getDuration();
			DecimalFormat df = new DecimalFormat("#.0");
			distance_tv.setText("距离："+df.format(distance/1000.00)+"公里");
			time_tv.setText("预计时间："+df.format(duration/60.00)+"分钟");

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Walking overlay that only replaces the start and end marker icons with the app's own
	 * drawables; everything else comes from WalkingRouteOverlay.
	 */
	class MyWalkingRouteOverlay extends WalkingRouteOverlay {

		public MyWalkingRouteOverlay(BaiduMap baiduMap) {
			super(baiduMap);
		}

		@Override
		public BitmapDescriptor getStartMarker() {
			return BitmapDescriptorFactory.fromResource(R.drawable.map_icon_start);
		}

		@Override
		public BitmapDescriptor getTerminalMarker() {
			return BitmapDescriptorFactory.fromResource(R.drawable.map_icon_end);
		}
	}
	
	/**
	 * Driving counterpart of MyWalkingRouteOverlay, also changing only the start and end marker
	 * icons.
	 */
	class MyDrivingRouteOverlay extends DrivingRouteOverlay {
		public MyDrivingRouteOverlay(BaiduMap baiduMap) {
			super(baiduMap);
		}

		@Override
		public BitmapDescriptor getStartMarker() {
			return BitmapDescriptorFactory.fromResource(R.drawable.map_icon_start);
		}

		@Override
		public BitmapDescriptor getTerminalMarker() {
			return BitmapDescriptorFactory.fromResource(R.drawable.map_icon_end);
		}
	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			return;
		}
		if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			// 起终点或途经点地址有岐义
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			// The distance and time panel becomes visible only when a driving route has actually
			// been found.
			detail_info_ll.setVisibility(View.VISIBLE);
			route = result.getRouteLines().get(0);
			DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mBaidumap);
			mBaidumap.setOnMarkerClickListener(overlay);
			overlay.setData(result.getRouteLines().get(0));
			overlay.addToMap();
			overlay.zoomToSpan();
			int distance = route.getDistance();
			int duration = route.getDuration();
			// Example: 12345 m gives 12.345, shown as "12.3" km, and 1530 s gives 25.5 minutes;
			// 800 m gives ".8", because "#" prints no leading zero.
			DecimalFormat df = new DecimalFormat("#.0");
			distance_tv.setText("距离："+df.format(distance/1000.00)+"公里");
			time_tv.setText("预计时间："+df.format(duration/60.00)+"分钟");
		}
	}

	@Override
	public void updateUI() {
		
	}
	
	@Override
	protected void onPause() {
		// MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
		if (mMapView != null) {
			mMapView.onPause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		// MapView的生命周期与Activity同步，当activity恢复时需调用MapView.onResume()
		if (mMapView != null) {
			mMapView.onResume();
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// MapView的生命周期与Activity同步，当activity销毁时需调用MapView.onDestroy()
		if (mMapView != null) {
			mMapView.onDestroy();
		}
		// Not null-checked: this relies on initView having created mSearch during onCreate.
		mSearch.destroy();
		super.onDestroy();
	}

}
