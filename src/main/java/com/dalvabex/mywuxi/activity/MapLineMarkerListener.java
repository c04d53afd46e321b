/*
 * Turns a tap on a map marker into a detail search for the POI that the marker stands for.
 */
package com.dalvabex.mywuxi.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;

class MapLineMarkerListener implements BaiduMap.OnMarkerClickListener {
    final MapLineActivity mapLineActivity;

    MapLineMarkerListener(MapLineActivity mapLineActivity) {
        this.mapLineActivity = mapLineActivity;
    }

    public boolean onMarkerClick(Marker marker) {
        // Marker titles hold the POI's index into datas, so parsing the title finds the POI; a
        // title that is not a number would throw here.
        String uid = this.mapLineActivity.datas.get(Integer.parseInt(marker.getTitle())).uid;
        this.mapLineActivity.mPoiSearch.searchPoiDetail(new PoiDetailSearchOption().poiUid(uid));
        // Returning true marks the tap as handled.
        return true;
    }
}
