/*
 * Closes the map screen only when the clicked view is the back image; clicks from any other view
 * id are ignored.
 */
package com.dalvabex.mywuxi.activity;

import android.view.View;

import com.dalvabex.mywuxi.R;

class MapShowBackListener implements View.OnClickListener {
    final MapShowActivity mapShowActivity;

    MapShowBackListener(MapShowActivity mapShowActivity) {
        this.mapShowActivity = mapShowActivity;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            default:
                return;
            case R.id.img_back:
        }
        this.mapShowActivity.finish();
    }
}
