// Stand-in for Baidu map SDK's InfoWindow: its view is shown just above the spot of its position
// on the stand-in map (the y offset is not used).
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
    final View view;
    final LatLng position;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
        this.position = position;
    }
}
