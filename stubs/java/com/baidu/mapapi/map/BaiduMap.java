// Stand-in for Baidu map SDK's BaiduMap: keeps its type, centre, markers and info window; each
// marker is a view in the MapView whose click goes to the marker click listener.
package com.baidu.mapapi.map;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private OnMarkerClickListener markerClickListener;
    private InfoWindow infoWindow;
    int mapType;
    LatLng center;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        center = update.target;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public Marker addOverlay(MarkerOptions options) {
        final Marker marker = new Marker(options.position, options.title);
        ImageView v = new ImageView(view.getContext());
        if (options.icon != null) v.setImageResource(options.icon.resId);
        v.setContentDescription(options.title);
        v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View x) {
                if (markerClickListener != null) markerClickListener.onMarkerClick(marker);
            }
        });
        view.addView(v);
        return marker;
    }

    public void showInfoWindow(InfoWindow window) {
        if (infoWindow != null) view.removeView(infoWindow.view);
        if (window.view.getParent() != null) ((ViewGroup) window.view.getParent()).removeView(window.view);
        infoWindow = window;
        view.addView(window.view);
    }
}
