/*
 * Click listener that closes the DiBaoSearch screen it was built with by calling finish on it.
 */
package com.dalvabex.mywuxi.activity;

import android.view.View;

class DiBaoSearchCloseListener implements View.OnClickListener {
    final DiBaoSearch search;

    DiBaoSearchCloseListener(DiBaoSearch search) {
        this.search = search;
    }

    @Override
    public void onClick(View view) {
        search.finish();
    }
}
