package com.dalvabex.mywuxi.adapter3;

import android.os.Message;
import android.view.View;

/**
 * Forwards a tap on a payment row to the adapter's handler as a message with what set to 1 and the
 * row's account as obj.
 */
class PaymentClickListener implements View.OnClickListener {
	final PaymentInfoAdapter adapter;
	private final int position;

	PaymentClickListener(PaymentInfoAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Message msg = new Message();
		msg.what = 1;
		msg.obj = adapter.payments.get(position).getAccount();
		adapter.handler.sendMessage(msg);
	}
}
