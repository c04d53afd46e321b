package com.dalvabex.mywuxi.activity;

import android.view.View;

/**
 * Closes the About screen on any click.
 */
class AboutBackListener implements View.OnClickListener {
    final About about;

    AboutBackListener(About paramAbout) {
        this.about = paramAbout;
    }

    public void onClick(View v) {
        this.about.finish();
    }
}
