/*
 * Map screen that shows one fixed point. It centres the Baidu map on centerPoint and adds a marker
 * with an icon there. Marker taps go to MapShowMarkerListener, which is given this activity and so
 * can reach its mInfoWindow and viewCache fields.
 */
package com.dalvabex.mywuxi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;

/**
 * 地图上显示一个地点，点标记弹出其信息
 */
public class MapShowActivity extends BaseActivity {
    BaiduMap mBaiduMap;
    /**
     * The point is fixed in code and used both for the centre and for the marker.
     */
    LatLng centerPoint = new LatLng(33.918895, 117.947568);
    InfoWindow mInfoWindow;
    /**
     * The popup layout is inflated once in onCreate and kept here for reuse.
     */
    View viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_show);
        ((TextView) findViewById(R.id.tv_title)).setText("地图");
        findViewById(R.id.img_back).setOnClickListener(new MapShowBackListener(this));
        // Inflated with no parent, because it is used as a detached popup view, not added to this
        // layout.
        viewCache = getLayoutInflater().inflate(R.layout.pop_layout, null);
        mBaiduMap = ((MapView) findViewById(R.id.bmap_showView)).getMap();
        // Moves the centre with animation; the zoom level is left unchanged.
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(centerPoint));
        mBaiduMap.addOverlay(new MarkerOptions().position(centerPoint)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.type_map_icon_01)));
        mBaiduMap.setOnMarkerClickListener(new MapShowMarkerListener(this));
    }

    @Override
    public void updateUI() {
    }
}
