/*
 * Collects POI search results page by page into the activity's datas list. The total page count is
 * read from page 0, and each later page is requested through poiSearch, so results build up across
 * calls. Once the last page arrives, one marker is drawn per collected POI. A detail result is
 * shown as a toast with the place name.
 */
package com.dalvabex.mywuxi.activity;

import android.widget.Toast;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.dalvabex.mywuxi.R;

class MapLinePoiListener implements OnGetPoiSearchResultListener {
    final MapLineActivity mapLineActivity;

    MapLinePoiListener(MapLineActivity mapLineActivity) {
        this.mapLineActivity = mapLineActivity;
    }

    public void onGetPoiDetailResult(PoiDetailResult result) {
        Toast.makeText(this.mapLineActivity.mContext, result.getName(), 1000).show();
    }

    public void onGetPoiResult(PoiResult result) {
        // A null result or a not-found error ends the search quietly, and any other error adds
        // nothing either.
        if ((result == null) || (result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND))
            return;
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            this.mapLineActivity.datas.addAll(result.getAllPoi());
            // Only the first page sets pageTotalNum; later pages compare against that stored
            // value.
            if (result.getCurrentPageNum() == 0)
                this.mapLineActivity.pageTotalNum = result.getTotalPageNum();
            // Keep fetching pages until the last one, then put a marker on every collected POI
            if (result.getCurrentPageNum() < -1 + this.mapLineActivity.pageTotalNum) {
                // With 3 pages in total, pages 0 and 1 each request the next page, and page 2
                // falls through to draw the markers.
                this.mapLineActivity.poiSearch(1 + result.getCurrentPageNum());
                return;
            }
            BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.type_map_icon_01);
            int i = 0;
            while (i < this.mapLineActivity.datas.size()) {
                LatLng location = this.mapLineActivity.datas.get(i).location;
                // The title is the item's index in datas, which the marker listener parses back to
                // find the POI. All markers share one icon.
                MarkerOptions options = new MarkerOptions().position(location).zIndex(9).title(i + "").icon(icon);
                this.mapLineActivity.mBaiduMap.addOverlay(options);
                i++;
            }
        }
    }
}
