// Stand-in for Baidu map SDK's TransitRouteLine.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;

public class TransitRouteLine extends RouteLine {
    TransitRouteLine(LatLng from, LatLng to, int distance, int duration) {
        super(from, to, distance, duration);
    }
}
