/*
 * Click handler for an education row's delete icon. It posts the row's EduExpModel to the
 * adapter's Handler as a Message with what 1.
 */
package com.dalvabex.mywuxi.resume.adapter;

import android.os.Message;
import android.view.View;

class EduDeleteListener implements View.OnClickListener {
	final EduExpAdapter adapter;
	private final int position;

	EduDeleteListener(EduExpAdapter adapter,int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Message msg =new Message();
		msg.obj =adapter.items.get(position);
		msg.what = 1;
		adapter.handler.sendMessage(msg);
	}
}
