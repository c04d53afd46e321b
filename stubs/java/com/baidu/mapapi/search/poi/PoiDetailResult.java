// Stand-in for Baidu map SDK's PoiDetailResult.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
    PoiInfo poi;

    public String getName() {
        return poi == null ? null : poi.name;
    }

    public LatLng getLocation() {
        return poi == null ? null : poi.location;
    }
}
