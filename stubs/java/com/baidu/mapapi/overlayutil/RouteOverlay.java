// Stand-in for the common part of Baidu map SDK's overlayutil route overlays: start and end markers.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.search.core.RouteLine;

import java.util.ArrayList;
import java.util.List;

public abstract class RouteOverlay extends OverlayManager {
    RouteLine line;

    RouteOverlay(BaiduMap map) {
        super(map);
    }

    public BitmapDescriptor getStartMarker() {
        return null;
    }

    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    /**
     * Only the start and terminal markers are made here; the SDK's route overlays also draw the
     * route's path and step nodes.
     */
    List<MarkerOptions> getOverlayOptions() {
        List<MarkerOptions> list = new ArrayList<MarkerOptions>();
        if (line != null) {
            list.add(new MarkerOptions().position(line.getStarting().getLocation()).icon(getStartMarker()));
            list.add(new MarkerOptions().position(line.getTerminal().getLocation()).icon(getTerminalMarker()));
        }
        return list;
    }
}
