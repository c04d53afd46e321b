/*
 * Closes the About screen whenever the view this listener is attached to is clicked.
 */
package com.dalvabex.mywuxi.activity;

import android.view.View;

class AboutBackListener implements View.OnClickListener {
    final About about;

    AboutBackListener(About activity) {
        this.about = activity;
    }

    public void onClick(View v) {
        this.about.finish();
    }
}
