/*
 * Shows one job's work place on a map. The WorkModel passed in the bundle supplies the title and
 * the latitude and longitude strings, which are parsed into a marker that the map then pans to.
 * Marker clicks go to CompanyMarkerClickListener, built with this activity, and the map view is
 * driven through the activity's resume, pause and destroy steps.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.model.WorkModel;

/**
 * 企业位置：在地图上标出职位的工作地点
 */
public class MapShowCompany extends BaseActivity implements View.OnClickListener {
	private MapView mMapView;
	BaiduMap mBaiduMap;
	LatLng centerPoint;
	InfoWindow mInfoWindow;
	View viewCache;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.baidu_main);
		WorkModel work = (WorkModel) getBundleSerializableValue("workModel");
		((TextView) findViewById(R.id.tv_title)).setText(work.getCompany_name());
		findViewById(R.id.img_back).setOnClickListener(this);
		// The pop-up layout is inflated once here and kept on the field for later use.
		viewCache = getLayoutInflater().inflate(R.layout.pop_layout, null);
		mMapView = (MapView) findViewById(R.id.bmapView);
		mBaiduMap = mMapView.getMap();
		// Both coordinates must parse as doubles; Double.parseDouble throws on null or non-numeric
		// text.
		centerPoint = new LatLng(Double.parseDouble(work.getAddr_lat()), Double.parseDouble(work.getAddr_lng()));
		mBaiduMap.addOverlay(new MarkerOptions().position(centerPoint).title(work.getCompany_name()));
		mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(centerPoint));
		mBaiduMap.setOnMarkerClickListener(new CompanyMarkerClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		mMapView.onResume();
	}

	@Override
	protected void onPause() {
		// The map view is paused, and below destroyed, before the activity's own handling, the
		// reverse of the resume order.
		mMapView.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		mMapView.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	public void updateUI() {
	}
}
