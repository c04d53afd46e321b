/*
 * Shows an info window when any marker is tapped. The window is built on the first tap from the
 * cached view, with its three text fields filled with fixed values. It is stored on the activity,
 * so later taps show the same window again.
 */
package com.dalvabex.mywuxi.activity;

import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.dalvabex.mywuxi.R;

class MapShowMarkerListener implements BaiduMap.OnMarkerClickListener {
    final MapShowActivity mapShowActivity;

    MapShowMarkerListener(MapShowActivity mapShowActivity) {
        this.mapShowActivity = mapShowActivity;
    }

    public boolean onMarkerClick(Marker marker) {
        if (this.mapShowActivity.mInfoWindow == null) {
            TextView locationTipsView = (TextView) this.mapShowActivity.viewCache.findViewById(R.id.location_tips);
            TextView callTipsView = (TextView) this.mapShowActivity.viewCache.findViewById(R.id.location_call_tips);
            TextView addrTipsView = (TextView) this.mapShowActivity.viewCache.findViewById(R.id.location_addr_tips);
            locationTipsView.setText("商店");
            callTipsView.setText("10086");
            addrTipsView.setText("中山南路1号");
            // Anchored at centerPoint, not at the tapped marker's position, so every marker opens
            // the window in the same place.
            this.mapShowActivity.mInfoWindow = new InfoWindow(this.mapShowActivity.viewCache, this.mapShowActivity.centerPoint, -47);
            this.mapShowActivity.mBaiduMap.showInfoWindow(this.mapShowActivity.mInfoWindow);
        } else {
            this.mapShowActivity.mBaiduMap.showInfoWindow(this.mapShowActivity.mInfoWindow);
        }
        // Returning true consumes the tap.
        return true;
    }
}
