// Stand-in for Baidu map SDK's RoutePlanSearch: a route is its two ends, their great-circle
// distance in metres and the time at 30 km/h; results come on the main looper.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.Collections;

public class RoutePlanSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption o) {
        final DrivingRouteResult r = new DrivingRouteResult();
        int metres = distance(o.from.location, o.to.location);
        // Always one straight-line route, unlike Baidu's road-based planning. The duration is
        // metres divided by 30/3.6 ≈ 8.33 m/s, so 1000 m gives 120 s.
        r.lines = Collections.singletonList(new DrivingRouteLine(o.from.location, o.to.location, metres, (int) (metres / (30 / 3.6))));
        main.post(new Runnable() {
            public void run() {
                if (listener != null) listener.onGetDrivingRouteResult(r);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }

    private static int distance(LatLng a, LatLng b) {
        double p1 = Math.toRadians(a.latitude), p2 = Math.toRadians(b.latitude);
        double dp = p2 - p1, dl = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }
}
