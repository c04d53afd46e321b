package com.dalvabex.mywuxi.activity;

import android.view.View;

/**
 * Closes the map line screen on any click.
 */
class MapLineCloseListener implements View.OnClickListener {
    final MapLineActivity mapLineActivity;

    MapLineCloseListener(MapLineActivity paramMapLineActivity) {
        this.mapLineActivity = paramMapLineActivity;
    }

    public void onClick(View v) {
        this.mapLineActivity.finish();
    }
}
