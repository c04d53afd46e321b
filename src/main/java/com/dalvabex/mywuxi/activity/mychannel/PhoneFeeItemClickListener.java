/*
 * Item-click listener for the discount popup. It passes the clicked position to updateView on
 * PhoneFeeRecharge, then dismisses the popup pw.
 */
package com.dalvabex.mywuxi.activity.mychannel;

import android.view.View;
import android.widget.AdapterView;

class PhoneFeeItemClickListener implements AdapterView.OnItemClickListener{

	final PhoneFeeRecharge recharge;
	
	PhoneFeeItemClickListener(PhoneFeeRecharge phoneFeeRecharge) {
		recharge = phoneFeeRecharge ;
	};
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		recharge.updateView(position);
		recharge.pw.dismiss();
	}
};
