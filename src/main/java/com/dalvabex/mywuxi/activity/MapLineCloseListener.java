/*
 * Closes the MapLineActivity screen on click, with no check of which view was clicked.
 */
package com.dalvabex.mywuxi.activity;

import android.view.View;

class MapLineCloseListener implements View.OnClickListener {
    final MapLineActivity mapLineActivity;

    MapLineCloseListener(MapLineActivity mapLineActivity) {
        this.mapLineActivity = mapLineActivity;
    }

    public void onClick(View v) {
        this.mapLineActivity.finish();
    }
}
