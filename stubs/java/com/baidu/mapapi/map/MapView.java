// Stand-in for Baidu map SDK's MapView: a plain view group holding the marker and info window
// views of its one BaiduMap, which places them by their positions after each layout.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        map.place(getWidth(), getHeight());
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Empty here; the SDK's MapView releases its map here.
     */
    public void onDestroy() {
    }
}
