/*
 * Click handler for a work-experience row's delete icon. It posts the row's WorkExpModel to the
 * adapter's Handler with what 0, while the education listener uses what 1.
 */
package com.dalvabex.mywuxi.resume.adapter;

import android.os.Message;
import android.view.View;

class WorkDeleteListener implements View.OnClickListener {
    final WorkExpAdapter adapter;
    private final int position;

    WorkDeleteListener(WorkExpAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Message msg =new Message();
        msg.obj =adapter.items.get(position);
        msg.what = 0;
        adapter.handler.sendMessage(msg);
    }
}
