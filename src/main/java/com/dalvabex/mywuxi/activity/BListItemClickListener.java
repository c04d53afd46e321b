/*
 * Opens the detail screen for a tapped BListActivity row, passing the matching blist entry in the
 * bundle under "snzx_model".
 */
package com.dalvabex.mywuxi.activity;

import android.view.View;
import android.widget.AdapterView;

class BListItemClickListener implements AdapterView.OnItemClickListener {
    final BListActivity activity;

    BListItemClickListener(BListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // position is offset by one for the list header
        activity.setBundleSerializableValue("snzx_model", activity.blist.get(position - 1));
        // The model is put in the bundle before the detail activity is launched.
        activity.newIntentWithoutFinish(activity.mContext, SnInfoDetail.class);
    }
}
