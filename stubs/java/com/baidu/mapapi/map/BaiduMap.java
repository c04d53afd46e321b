// Stand-in for Baidu map SDK's BaiduMap: keeps its type, centre, markers and info window; each
// marker is a small view in the MapView whose click goes to the marker click listener. The
// MapView places the markers by their positions: the markers' lat/lng bounds are mapped linearly
// onto the view's width and height, less half a marker at each edge (one marker, or markers at
// one spot, sit in the middle), and a marker that would cover one placed before it is moved to
// the nearest free spot, so each can be tapped on its own. A marker without an icon is drawn with
// the app's placeholder map_marker picture. The info window is shown just above the spot of its
// position.
package com.baidu.mapapi.map;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;
import com.dalvabex.mywuxi.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    // Side of a marker's square, in dp.
    private static final int MARKER_DP = 24;

    private final MapView view;
    private final List<Marker> markers = new ArrayList<Marker>();
    private final List<View> markerViews = new ArrayList<View>();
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

    /**
     * Only the target is kept; unlike the SDK, there is no animation.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        center = update.target;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public Marker addOverlay(MarkerOptions options) {
        final Marker marker = new Marker(options.position, options.title);
        ImageView v = new ImageView(view.getContext());
        v.setImageResource(options.icon != null ? options.icon.resId : R.drawable.map_marker);
        v.setScaleType(ImageView.ScaleType.FIT_XY);
        v.setContentDescription(options.title);
        v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View x) {
                if (markerClickListener != null) markerClickListener.onMarkerClick(marker);
            }
        });
        int size = markerSize();
        view.addView(v, new FrameLayout.LayoutParams(size, size));
        markers.add(marker);
        markerViews.add(v);
        return marker;
    }

    public void showInfoWindow(InfoWindow window) {
        if (infoWindow != null) view.removeView(infoWindow.view);
        if (window.view.getParent() != null) ((ViewGroup) window.view.getParent()).removeView(window.view);
        infoWindow = window;
        view.addView(window.view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private int markerSize() {
        return Math.round(MARKER_DP * view.getResources().getDisplayMetrics().density);
    }

    // Called by the MapView after it laid out its children: puts each marker and the info window
    // at its spot in a width x height view.
    void place(int width, int height) {
        int size = markerSize();
        double s = 90, n = -90, w = 180, e = -180;
        for (Marker m : markers) {
            LatLng p = m.getPosition();
            if (p == null) continue;
            s = Math.min(s, p.latitude);
            n = Math.max(n, p.latitude);
            w = Math.min(w, p.longitude);
            e = Math.max(e, p.longitude);
        }
        List<int[]> placed = new ArrayList<int[]>();
        for (int i = 0; i < markers.size(); i++) {
            int[] spot = spot(markers.get(i).getPosition(), s, n, w, e, width, height, size);
            spot = free(spot, placed, width, height, size);
            placed.add(spot);
            markerViews.get(i).layout(spot[0], spot[1], spot[0] + size, spot[1] + size);
        }
        if (infoWindow != null) {
            View v = infoWindow.view;
            int vw = Math.min(v.getMeasuredWidth(), width), vh = Math.min(v.getMeasuredHeight(), height);
            // Above the spot of its position, or below it when there is no room above.
            int[] spot = spot(infoWindow.position, s, n, w, e, width, height, size);
            int index = infoWindow.position == null ? -1 : indexAt(infoWindow.position);
            if (index >= 0) spot = placed.get(index);
            int x = clamp(spot[0] + size / 2 - vw / 2, width - vw);
            int y = spot[1] - vh >= 0 ? spot[1] - vh : clamp(spot[1] + size, height - vh);
            v.layout(x, y, x + vw, y + vh);
        }
    }

    private int indexAt(LatLng p) {
        for (int i = 0; i < markers.size(); i++) {
            LatLng q = markers.get(i).getPosition();
            if (q != null && q.latitude == p.latitude && q.longitude == p.longitude) return i;
        }
        return -1;
    }

    // Top-left corner of a size x size square whose place in the view, less half a square at each
    // edge, is the point's place in the bounds (north at the top, west at the left); the middle when
    // the bounds have no extent.
    private static int[] spot(LatLng p, double s, double n, double w, double e, int width, int height, int size) {
        double fx = 0.5, fy = 0.5;
        if (p != null && e > w) fx = Math.max(0, Math.min(1, (p.longitude - w) / (e - w)));
        if (p != null && n > s) fy = Math.max(0, Math.min(1, (n - p.latitude) / (n - s)));
        int inset = size / 2;
        return new int[] {inset + (int) Math.round(fx * Math.max(0, width - size - 2 * inset)),
                inset + (int) Math.round(fy * Math.max(0, height - size - 2 * inset))};
    }

    // The spot itself when it covers no placed marker, else the nearest spot in whole marker steps
    // (right, left, down, up, then farther out) that covers none and lies in the view.
    private static int[] free(int[] spot, List<int[]> placed, int width, int height, int size) {
        if (!covers(spot, placed, size)) return spot;
        for (int r = 1; r <= Math.max(width, height) / Math.max(1, size) + 1; r++) {
            for (int dy = -r; dy <= r; dy++) {
                for (int dx = -r; dx <= r; dx++) {
                    if (Math.max(Math.abs(dx), Math.abs(dy)) != r) continue;
                    int[] c = {spot[0] + dx * size, spot[1] + dy * size};
                    if (c[0] < 0 || c[1] < 0 || c[0] + size > width || c[1] + size > height) continue;
                    if (!covers(c, placed, size)) return c;
                }
            }
        }
        return spot;
    }

    private static boolean covers(int[] c, List<int[]> placed, int size) {
        for (int[] p : placed)
            if (Math.abs(p[0] - c[0]) < size && Math.abs(p[1] - c[1]) < size) return true;
        return false;
    }

    private static int clamp(int v, int max) {
        return Math.max(0, Math.min(v, Math.max(0, max)));
    }
}
