/*
 * Toggles the selected flag of the tapped child option and redraws only that nested grid.
 */
package com.dalvabex.mywuxi.resume.adapter;

import android.view.View;
import android.widget.AdapterView;

class QWJobChildClickListener implements AdapterView.OnItemClickListener {
    final QWJobAdapter adapter;
    private final QWJobChildAdapter childAdapter;

    QWJobChildClickListener(QWJobAdapter adapter, QWJobChildAdapter childAdapter) {
        this.adapter = adapter;
        this.childAdapter = childAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The id is used as the index, which works because QWJobChildAdapter.getItemId returns the
        // position.
        childAdapter.getItemAt((int) id).setSelected(
                !childAdapter.getItemAt((int) id).isSelected());
        childAdapter.notifyDataSetChanged();
    }
}
