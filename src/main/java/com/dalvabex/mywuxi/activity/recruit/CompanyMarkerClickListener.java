/*
 * Handles clicks on company map markers. The first click fills the cached popup view with fixed
 * labels, builds an InfoWindow at the company's center point and shows it, and stores that window.
 * Later clicks show the stored window again without rebuilding it.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.dalvabex.mywuxi.R;

class CompanyMarkerClickListener implements BaiduMap.OnMarkerClickListener {

	final MapShowCompany company;
	
	CompanyMarkerClickListener(MapShowCompany company) {
		this.company = company;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// The window is built only once and kept in company.mInfoWindow, so its label texts are
		// set only on this first pass.
		if (company.mInfoWindow == null) {
			TextView location_tips = (TextView) company.viewCache.findViewById(R.id.location_tips);
			TextView location_call_tips = (TextView) company.viewCache.findViewById(R.id.location_call_tips);
			TextView location_addr_tips = (TextView) company.viewCache.findViewById(R.id.location_addr_tips);
			location_tips.setText("商店");
			location_call_tips.setText("10086");
			location_addr_tips.setText("中山南路1号");
			// infoWindow显示的位置x,y
			LatLng point = company.centerPoint;
			// y偏移量
			company.mInfoWindow = new InfoWindow(company.viewCache, point, -47);
			// 显示infowindow
			company.mBaiduMap.showInfoWindow(company.mInfoWindow);
		} else {
			company.mBaiduMap.showInfoWindow(company.mInfoWindow);
		}
		
		// Returning true tells the map that the click is handled.
		return true;
	}

}
