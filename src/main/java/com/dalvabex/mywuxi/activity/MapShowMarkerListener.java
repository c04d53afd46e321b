package com.dalvabex.mywuxi.activity;

import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.dalvabex.mywuxi.R;

/**
 * Shows one info window at the activity's centre point, whichever marker is tapped.
 */
class MapShowMarkerListener implements BaiduMap.OnMarkerClickListener {
    final MapShowActivity mapShowActivity;

    MapShowMarkerListener(MapShowActivity paramMapShowActivity) {
        this.mapShowActivity = paramMapShowActivity;
    }

    public boolean onMarkerClick(Marker paramMarker) {
        // The window and its fixed text are built on the first tap only and reused after that; -47
        // is the vertical offset from the point.
        if (this.mapShowActivity.mInfoWindow == null) {
            TextView localTextView1 = (TextView) this.mapShowActivity.viewCache.findViewById(R.id.location_tips);
            TextView localTextView2 = (TextView) this.mapShowActivity.viewCache.findViewById(R.id.location_call_tips);
            TextView localTextView3 = (TextView) this.mapShowActivity.viewCache.findViewById(R.id.location_addr_tips);
            localTextView1.setText("商店");
            localTextView2.setText("10086");
            localTextView3.setText("中山南路1号");
            LatLng localLatLng = this.mapShowActivity.centerPoint;
            this.mapShowActivity.mInfoWindow = new InfoWindow(this.mapShowActivity.viewCache, localLatLng, -47);
            this.mapShowActivity.mBaiduMap.showInfoWindow(this.mapShowActivity.mInfoWindow);
        } else {
            this.mapShowActivity.mBaiduMap.showInfoWindow(this.mapShowActivity.mInfoWindow);
        }
        return true;
    }
}
