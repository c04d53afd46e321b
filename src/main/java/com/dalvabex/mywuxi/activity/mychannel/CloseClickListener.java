/*
 * Click listener that closes the PhoneFeeRecharge screen by calling finish on it, whichever view
 * was clicked.
 */
package com.dalvabex.mywuxi.activity.mychannel;

import android.view.View;

class CloseClickListener implements android.view.View.OnClickListener {

	final PhoneFeeRecharge recharge;
	CloseClickListener(PhoneFeeRecharge phoneFeeRecharge) {
		recharge = phoneFeeRecharge;
	}

	@Override
	public void onClick(View v) {
		recharge.finish();
	}

};
