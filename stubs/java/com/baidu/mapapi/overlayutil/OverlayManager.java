// Stand-in for Baidu map SDK's overlayutil OverlayManager: puts a set of markers on a BaiduMap.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {
    final BaiduMap map;
    final List<Marker> markers = new ArrayList<Marker>();

    OverlayManager(BaiduMap map) {
        this.map = map;
    }

    abstract List<MarkerOptions> getOverlayOptions();

    public void addToMap() {
        // Markers added by an earlier call are not removed first, unlike the SDK.
        for (MarkerOptions o : getOverlayOptions()) markers.add(map.addOverlay(o));
    }

    // Centres the map on the middle of the markers' span.
    public void zoomToSpan() {
        if (markers.isEmpty()) return;
        double s = 90, n = -90, w = 180, e = -180;
        for (Marker m : markers) {
            LatLng p = m.getPosition();
            s = Math.min(s, p.latitude);
            n = Math.max(n, p.latitude);
            w = Math.min(w, p.longitude);
            e = Math.max(e, p.longitude);
        }
        // Only the centre moves here; the SDK also zooms to fit all the markers.
        map.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng((s + n) / 2, (w + e) / 2)));
    }

    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
