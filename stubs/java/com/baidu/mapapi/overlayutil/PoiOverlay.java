// Stand-in for Baidu map SDK's overlayutil PoiOverlay: one marker per POI of a result page.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;

import java.util.ArrayList;
import java.util.List;

public class PoiOverlay extends OverlayManager {
    private PoiResult result;

    public PoiOverlay(BaiduMap map) {
        super(map);
    }

    public void setData(PoiResult result) {
        this.result = result;
    }

    List<MarkerOptions> getOverlayOptions() {
        List<MarkerOptions> list = new ArrayList<MarkerOptions>();
        // Every POI gets a marker with the default icon, unlike the SDK's overlay, which numbers
        // its icons and shows at most ten.
        if (result != null && result.getAllPoi() != null)
            for (PoiInfo p : result.getAllPoi()) list.add(new MarkerOptions().position(p.location).title(p.name));
        return list;
    }

    public boolean onPoiClick(int index) {
        return false;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        int i = markers.indexOf(marker);
        return i >= 0 && onPoiClick(i);
    }
}
